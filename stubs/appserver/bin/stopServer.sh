#!/bin/sh
# Stand-in for the application server's stopServer: checks -user/-password like serverStatus and
# marks the server stopped.
dir=$(cd "$(dirname "$0")/.." && pwd)
. "$dir/bin/serverCommon.sh"
rm -f "$dir/servers/$server/started"
echo "ADMU4000I: Server $server stop completed."
