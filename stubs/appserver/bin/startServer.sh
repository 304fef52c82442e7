#!/bin/sh
# Stand-in for the application server's startServer: marks the server started (servers/<server>/started).
dir=$(cd "$(dirname "$0")/.." && pwd)
server=$1
mkdir -p "$dir/servers/$server"
date > "$dir/servers/$server/started"
echo "ADMU3000I: Server $server open for e-business"
