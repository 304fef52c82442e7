#!/bin/sh
# Stand-in for the application server's startServer: marks the server started (config/<server>.running).
dir=$(cd "$(dirname "$0")/.." && pwd)
server=$1
touch "$dir/config/$server.running"
echo "ADMU3000I: Server $server open for e-business"
