#!/bin/sh
# Stand-in for the application server's wsadmin (-c only). After a first line saying what it is,
# it answers from this server folder: "$AdminConfig list Server" lists the servers (one folder
# each in servers/); "$AdminConfig show <expr>" answers from config/admin.properties, whose lines
# are "<expr>=<value>", printing "{<attribute> <value>}" with the attribute the last word of <expr>.
dir=$(cd "$(dirname "$0")/.." && pwd)
while [ $# -gt 0 ]; do
  case "$1" in -c) shift; cmd=$1 ;; esac
  shift
done
echo "WASX7357I: wsadmin stand-in on the configuration of $dir, not connected to a server"
case "$cmd" in
  '$AdminConfig list Server')
    for s in "$dir"/servers/*; do [ -d "$s" ] && echo "${s##*/}(servers/${s##*/})"; done ;;
  '$AdminConfig show '*)
    expr=${cmd#\$AdminConfig show }
    line=$(grep -F -- "$expr=" "$dir/config/admin.properties" 2>/dev/null | head -1)
    if [ -z "$line" ]; then
      echo "WASX7015E: no configuration value for $expr"
      exit 1
    fi
    echo "{${expr##* } ${line#"$expr="}}" ;;
  *) echo "WASX7015E: command not supported by the stand-in: $cmd"; exit 1 ;;
esac
