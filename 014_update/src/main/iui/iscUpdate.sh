#!/bin/sh
# Starts the update installer of this folder; see -help for the arguments.
exec "${JAVA_HOME:+$JAVA_HOME/bin/}java" -jar "$(dirname "$0")/ISCUpdateInstaller.jar" "$@"
