#!/usr/bin/env bash
# For the config server stand-in: makes a new self-signed TLS key for config.example in
# target/config-server.p12 and a trust store holding only its certificate in
# target/config-server-trust.p12, which the test JVM uses (-Djavax.net.ssl.trustStore).
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p target
rm -f target/config-server.p12 target/config-server-trust.p12 target/config-server.cer
keytool -genkeypair -noprompt -alias config -keyalg RSA -keysize 2048 -validity 30 \
  -dname CN=config.example -ext SAN=dns:config.example \
  -keystore target/config-server.p12 -storetype PKCS12 -storepass stand-in
keytool -exportcert -alias config -keystore target/config-server.p12 -storepass stand-in \
  -file target/config-server.cer
keytool -importcert -noprompt -alias config -file target/config-server.cer \
  -keystore target/config-server-trust.p12 -storetype PKCS12 -storepass stand-in
