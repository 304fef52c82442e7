#!/bin/sh
# Stand-in for the application server's serverStatus command: tells whether server $1 is
# marked started (servers/$1/started).
s="$(dirname "$0")/../servers/$1"
[ -d "$s" ] || { echo "Server $1 does not exist."; exit 1; }
if [ -f "$s/started" ]; then echo "Server $1 is STARTED."; else echo "Server $1 is stopped."; fi
