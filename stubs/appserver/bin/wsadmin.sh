#!/bin/sh
# Stand-in for the application server's wsadmin (only "-c '$AdminConfig show <expr>'"): answers
# from config/admin.properties of this server folder, whose lines are "<expr>=<value>", printing
# "{<attribute> <value>}" with the attribute the last word of <expr>.
dir=$(cd "$(dirname "$0")/.." && pwd)
while [ $# -gt 0 ]; do
  case "$1" in -c) shift; cmd=$1 ;; esac
  shift
done
expr=${cmd#\$AdminConfig show }
line=$(grep -F -- "$expr=" "$dir/config/admin.properties" 2>/dev/null | head -1)
if [ -z "$line" ]; then
  echo "WASX7015E: no configuration value for $expr"
  exit 1
fi
echo "{${expr##* } ${line#"$expr="}}"
