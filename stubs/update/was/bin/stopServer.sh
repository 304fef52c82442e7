#!/bin/sh
# Stand-in for the application server's stopServer command: marks server $1 stopped by removing
# servers/$1/started.
s="$(dirname "$0")/../servers/$1"
[ -d "$s" ] || { echo "Server $1 does not exist."; exit 1; }
rm -f "$s/started"
echo "Server $1 stopped."
