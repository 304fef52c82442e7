#!/bin/sh
# Example for the update installer (see the README): makes in folder $1 a console installation
# console/ (isc.properties, version 6.0.1.0) on the stand-in host programs was/, wps/ and eclipse/
# of this folder, and a fix folder fixes/ with two fixes for the portal update installer:
# PK10001 (for console 6.0.1, jar PK10001_fix.jar) and PK10002 (for console 6.0.2, so refused).
set -e
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$1"
d=$(cd "$1" && pwd)
cp -R "$here/../appserver" "$d/was"
cp -R "$here/eclipse" "$d/"
mkdir -p "$d/console" "$d/fixes/driver" "$d/was/servers/ISC_Portal" \
  "$d/was/properties/version/history" "$d/wps/version/history" "$d/eclipse/workspace/.metadata"
date > "$d/was/servers/ISC_Portal/started"
printf '<product>\n  <version>6.0.2.0</version>\n</product>\n' > "$d/was/properties/version/embeddedEXPRESS.product"
echo 'version=5.1.0.1' > "$d/wps/wps.properties"
echo '<component build-version="3.0.1" spec-version="3.0"/>' > "$d/wps/version/eclipse.component"
cat > "$d/console/isc.properties" <<END
ISC.Version=6.0.1.0
AppServer.Location=$d/was
PortalServer.Location=$d/wps
Eclipse.Location=$d/eclipse
END
# fix <id> <console version it requires>: writes fixes/<id>.xml and the fix jar fixes/<id>_fix.jar
fix() {
  cat > "$d/fixes/$1.xml" <<END
<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE update SYSTEM "update.dtd">
<update id="$1" description="Example fix $1" build-version="$2.1" build-number="cf$1">
  <product-prereq product-id="ISC" build-version="$2"/>
  <product-prereq product-id="IUI" build-version="6.0.1.0"/>
  <fixes>
    <fix name="$1" installer="PUI"/>
  </fixes>
  <installers>
    <installer name="PUI">
      <invocation>PUI/updatePortal</invocation>
      <parm-list>
        <parm name="-install" keyword="-install"/>
        <parm name="-uninstall" keyword="-uninstall"/>
        <parm name="-installDir" keyword="-installDir"><var-substitution name="WPS_HOME"/></parm>
        <parm name="-fixDir" keyword="-fixDir"/>
        <parm name="fix" keyword="-fix">name</parm>
      </parm-list>
    </installer>
  </installers>
</update>
END
  echo "<efix-driver id=\"$1\"><custom-property property-name=\"diskspace\" property-value=\"1048576\"/></efix-driver>" \
    > "$d/fixes/driver/$1.efixDriver"
  (cd "$d/fixes/driver" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" cf "../$1_fix.jar" "$1.efixDriver")
}
fix PK10001 6.0.1
fix PK10002 6.0.2
rm -r "$d/fixes/driver"
echo "Console $d/console, fixes in $d/fixes"
