#!/bin/sh
# Stand-in for the application server's serverStatus: checks -user/-password against
# config/users.properties ("user=password" lines; no file means security is off) and reports
# whether servers/<server>/started exists (made by startServer, removed by stopServer).
dir=$(cd "$(dirname "$0")/.." && pwd)
. "$dir/bin/serverCommon.sh"
if [ "$server" = "-all" ]; then
  echo "ADMU0505I: Servers found in configuration:"
  server=server1
fi
if [ -f "$dir/servers/$server/started" ]; then
  echo "ADMU0508I: The Application Server \"$server\" is STARTED"
else
  echo "ADMU0509I: The Application Server \"$server\" cannot be reached. It appears to be stopped."
fi
