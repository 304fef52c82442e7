#!/bin/sh
# Stand-in for the help server's stop command: stops the HelpServer.java that StartEclipse.sh
# started and removes its connection file.
meta="$(dirname "$0")/workspace/.metadata"
[ -f "$meta/helpserver.pid" ] && kill "$(cat "$meta/helpserver.pid")" 2>/dev/null
rm -f "$meta/helpserver.pid" "$meta/.connection"
