#!/usr/bin/env python3
"""Makes the stand-ins' keys at build time (pom.xml, generate-test-resources), into target/standin/.

- server.p12: the key and certificate the stand-in server and MQTT broker present; the
  certificate names every host in stubs/hosts (and 127.0.0.1).
- truststore.p12: that certificate alone, the JVM's trust store for the tests and the start
  (-Djavax.net.ssl.trustStore), so the app's clients trust the stand-ins and nothing else.
- mqtt_client.p12: the client key and certificate that the host (AppHost) puts into the app's
  files dir as the AWS IoT keystore (R.string.mqtt_keystore_name, alias mqtt_certificate_id).

Nothing is made again while the files are newer than stubs/hosts. Every store's password is
"changeit".
"""
import os
import subprocess

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
HOSTS = os.path.join(ROOT, "stubs", "hosts")
OUT = os.path.join(ROOT, "target", "standin")
PASSWORD = "changeit"
CLIENT_ALIAS = "passenger"


def host_names():
    names = []
    with open(HOSTS) as f:
        for line in f:
            fields = line.split("#", 1)[0].split()
            for name in fields[1:]:
                if name not in names:
                    names.append(name)
    return names


def keytool(*args):
    subprocess.run(["keytool", *args, "-storepass", PASSWORD], check=True,
                   stdout=subprocess.DEVNULL)


def up_to_date(path):
    return os.path.exists(path) and os.path.getmtime(path) >= os.path.getmtime(HOSTS)


def main():
    os.makedirs(OUT, exist_ok=True)
    server = os.path.join(OUT, "server.p12")
    trust = os.path.join(OUT, "truststore.p12")
    cert = os.path.join(OUT, "server.crt")
    client = os.path.join(OUT, "mqtt_client.p12")
    if not (up_to_date(server) and up_to_date(trust) and os.path.exists(cert)):
        for path in (server, trust, cert):
            if os.path.exists(path):
                os.remove(path)
        san = ",".join(["dns:" + n for n in host_names()] + ["ip:127.0.0.1"])
        keytool("-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stand-in", "-ext", "SAN=" + san,
                "-keystore", server, "-storetype", "PKCS12")
        keytool("-exportcert", "-rfc", "-alias", "standin", "-keystore", server, "-file", cert)
        keytool("-importcert", "-noprompt", "-alias", "standin", "-file", cert,
                "-keystore", trust, "-storetype", "PKCS12")
    if not os.path.exists(client):
        keytool("-genkeypair", "-alias", CLIENT_ALIAS, "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=" + CLIENT_ALIAS, "-keystore", client,
                "-storetype", "PKCS12")


if __name__ == "__main__":
    main()
