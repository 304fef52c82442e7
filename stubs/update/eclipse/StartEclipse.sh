#!/bin/sh
# Stand-in for the help server's start command: starts HelpServer.java in the background.
home=$(cd "$(dirname "$0")" && pwd)
meta="$home/workspace/.metadata"
mkdir -p "$meta"
nohup "${JAVA_HOME:+$JAVA_HOME/bin/}java" "$home/HelpServer.java" "$meta" </dev/null >"$meta/helpserver.log" 2>&1 &
echo $! > "$meta/helpserver.pid"
