@echo off
rem Starts the update installer of this folder; see -help for the arguments.
if defined JAVA_HOME (set JAVA="%JAVA_HOME%\bin\java") else (set JAVA=java)
%JAVA% -jar "%~dp0ISCUpdateInstaller.jar" %*
