#!/usr/bin/env bash
# Starts PostgreSQL on localhost as the postgres user, in a data folder of its own, and loads the
# service's schema. Safe to run again: a running server is reused and the schema is reloaded.
set -euo pipefail
cd "$(dirname "$0")/.."
PGDATA=${PGDATA:-/var/tmp/rechargevalidation-pgdata}
PGPORT=${PGPORT:-5432}
DB=rechargevalidation
if ! command -v initdb >/dev/null && [ -d /usr/lib/postgresql ]; then
	PATH="$(ls -d /usr/lib/postgresql/*/bin | tail -n 1):$PATH"
fi
if ! command -v initdb >/dev/null; then
	apt-get update && apt-get install -y postgresql
	PATH="$(ls -d /usr/lib/postgresql/*/bin | tail -n 1):$PATH"
fi
as_postgres() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- env PATH="$PATH" "$@"; else "$@"; fi; }

if ! pg_isready -q -h localhost -p "$PGPORT"; then
	if [ ! -s "$PGDATA/PG_VERSION" ]; then
		mkdir -p "$PGDATA"
		[ "$(id -u)" = 0 ] && chown postgres "$PGDATA"
		as_postgres initdb -D "$PGDATA" -U postgres --auth=trust >/dev/null
	fi
	as_postgres pg_ctl -D "$PGDATA" -l "$PGDATA/server.log" -o "-p $PGPORT -c listen_addresses=localhost" -w start
fi
as_postgres psql -q -h localhost -p "$PGPORT" -U postgres -tc "SELECT 1 FROM pg_database WHERE datname = '$DB'" | grep -q 1 \
	|| as_postgres createdb -h localhost -p "$PGPORT" -U postgres "$DB"
PGOPTIONS="-c client_min_messages=warning" as_postgres psql -q -v ON_ERROR_STOP=1 -h localhost -p "$PGPORT" -U postgres -d "$DB" < src/main/resources/db/schema.sql
echo "PostgreSQL listo en localhost:$PGPORT, base $DB"
