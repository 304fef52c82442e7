#!/bin/sh
# Stand-in for the application server's scripting client, run with -conntype NONE. It answers
# the two queries of the update installer from the folders of the stand-in server: the servers
# (one folder each in servers/) and the cell type (in config/cellType).
was=$(cd "$(dirname "$0")/.." && pwd)
cmd=
while [ $# -gt 0 ]; do
  [ "$1" = -c ] && { cmd=$2; shift; }
  shift
done
echo "wsadmin stand-in: configuration of $was, not connected to a server"
case "$cmd" in
  *"list Server"*) for s in "$was"/servers/*; do [ -d "$s" ] && echo "${s##*/}(servers/${s##*/})"; done ;;
  *cellType*) echo "cellType $(cat "$was/config/cellType")" ;;
  *) echo "Command not supported by the stand-in: $cmd" >&2; exit 1 ;;
esac
