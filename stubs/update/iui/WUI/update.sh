#!/bin/sh
# Stand-in for the application server's update installer (WUI/update of the update installer's
# folder): as the portal stand-in PUI/updatePortal, with the version history folder of the
# application server (-installDir <was home>) and its logs/update folder.
HISTORY=properties/version/history LOGS=logs/update
. "$(dirname "$0")/../PUI/updatePortal.sh"
