# Stand-in part shared by serverStatus.sh and stopServer.sh: reads "<server> -user U -password P"
# and refuses a user or password that config/users.properties does not hold.
server=$1
user=; password=
while [ $# -gt 0 ]; do
  case "$1" in -user) shift; user=$1 ;; -password) shift; password=$1 ;; esac
  shift
done
if [ -s "$dir/config/users.properties" ] && ! grep -qxF -- "$user=$password" "$dir/config/users.properties"; then
  echo "ADMU0002E: Exception: authentication failed for user $user"
  exit 1
fi
