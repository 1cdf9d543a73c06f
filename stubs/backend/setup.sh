#!/usr/bin/env bash
# Makes what the backend stand-in (server.py) and a test JVM need, under stubs/backend/certs/
# (git-ignored), when missing or older than hosts.txt:
#   certs/key.pem, certs/cert.pem  self-signed certificate; subjectAltNames = every host in hosts.txt
#   certs/truststore.p12           PKCS12 truststore holding it (password: changeit)
#   certs/jvm-hosts                "127.0.0.1 host" per host, plus localhost, for -Djdk.net.hosts.file
# A JVM then uses: -Djdk.net.hosts.file=<certs>/jvm-hosts -Djavax.net.ssl.trustStore=<certs>/truststore.p12
#                  -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
# Pass --force to remake everything.
set -euo pipefail

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
hosts_file="$here/hosts.txt"
certs="$here/certs"
storepass=changeit

for tool in openssl keytool; do
    command -v "$tool" >/dev/null 2>&1 || { echo "setup.sh: $tool not found" >&2; exit 1; }
done
[ -s "$hosts_file" ] || { echo "setup.sh: $hosts_file is missing or empty" >&2; exit 1; }

mapfile -t hosts < <(grep -vE '^\s*(#|$)' "$hosts_file" | tr -d '\r' | awk '{print $1}' | sort -u)

mkdir -p "$certs"
force=0
[ "${1:-}" = "--force" ] && force=1

stale() {  # true when $1 is missing or older than hosts.txt
    [ "$force" = 1 ] || [ ! -s "$1" ] || [ "$hosts_file" -nt "$1" ]
}

if stale "$certs/cert.pem" || [ ! -s "$certs/key.pem" ]; then
    san=""
    for h in "${hosts[@]}"; do san="${san:+$san,}DNS:$h"; done
    san="$san,DNS:localhost,IP:127.0.0.1"
    openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -sha256 \
        -subj /CN=media-kade-stub \
        -addext "subjectAltName=$san" \
        -addext "basicConstraints=critical,CA:TRUE" \
        -keyout "$certs/key.pem" -out "$certs/cert.pem" 2>/dev/null
    chmod 600 "$certs/key.pem"
    rm -f "$certs/truststore.p12"
    echo "setup.sh: made certs/cert.pem for ${#hosts[@]} hosts"
fi

if [ ! -s "$certs/truststore.p12" ] || [ "$certs/cert.pem" -nt "$certs/truststore.p12" ]; then
    rm -f "$certs/truststore.p12"
    keytool -importcert -noprompt -alias media-kade-stub -file "$certs/cert.pem" \
        -keystore "$certs/truststore.p12" -storetype PKCS12 -storepass "$storepass" >/dev/null 2>&1 \
        || { echo "setup.sh: keytool -importcert failed" >&2; exit 1; }
    echo "setup.sh: made certs/truststore.p12"
fi

if stale "$certs/jvm-hosts"; then
    {
        echo "127.0.0.1 localhost"
        for h in "${hosts[@]}"; do echo "127.0.0.1 $h"; done
    } > "$certs/jvm-hosts"
    echo "setup.sh: made certs/jvm-hosts"
fi
