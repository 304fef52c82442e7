#!/bin/sh
# Stand-in for the application server's startServer command: marks server $1 started
# (servers/$1/started).
s="$(dirname "$0")/../servers/$1"
[ -d "$s" ] || { echo "Server $1 does not exist."; exit 1; }
date > "$s/started"
echo "Server $1 started."
