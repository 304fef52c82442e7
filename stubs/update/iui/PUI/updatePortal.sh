#!/bin/sh
# Stand-in for the portal server's update installer (PUI/updatePortal of the update installer's
# folder). It installs or uninstalls the fixes it is given by writing or removing their
# applied-fix marker <id>.efixApplied (<id>.ptfApplied for a fix pack) in the version history
# folder of -installDir, and logs to its version/log folder.
echo Build 5.1.0.1
history=${HISTORY:-version/history} logs=${LOGS:-version/log}
action= dir= fixdir= ext=efix ids=
while [ $# -gt 0 ]; do
  case "$1" in
    -install|-uninstall) action=${1#-} ;;
    -installDir) dir=$2; shift ;;
    -fixDir|-fixPackDir) fixdir=$2; shift ;;
    -fixPack) ext=ptf ;;
    -fixes|-efixes|-fixPackID) ids="$ids $2"; shift ;;
  esac
  shift
done
if [ -z "$action" ] || [ ! -d "$dir/$history" ] || [ ! -d "$fixdir" ] || [ -z "$ids" ]; then
  echo "Usage: $0 -install|-uninstall -installDir <dir> -fixDir <dir> -fix -fixes <id>" >&2
  exit 1
fi
mkdir -p "$dir/$logs"
for id in $ids; do
  if [ "$action" = install ]; then
    date > "$dir/$history/$id.${ext}Applied"
  else
    rm -f "$dir/$history/$id".*Applied
  fi
  echo "$(date) $action $id from $fixdir" >> "$dir/$logs/updates.log"
  echo "Fix $id: $action done."
done
