#!/usr/bin/env bash
# Starts, on 127.0.0.1 and without persistence, the Redis servers that the tests and the example use:
# a single node on 6390, a cluster of three masters on 7001-7003, a sentinel on 26390 watching 6390 as mymaster.
# Installs Debian's redis-server package first where it is missing. Servers that already answer are left alone.
set -e
command -v redis-server >/dev/null || { apt-get update && apt-get install -y redis-server; }
dir=$(mktemp -d)
start() { redis-server --bind 127.0.0.1 --port "$1" --daemonize yes --save "" --appendonly no --dir "$dir" --logfile "$dir/$1.log" "${@:2}"; }
wait_for() { for i in $(seq 100); do eval "$1" >/dev/null 2>&1 && return; sleep 0.1; done; echo "timed out: $1" >&2; exit 1; }

redis-cli -p 6390 ping >/dev/null 2>&1 || start 6390
wait_for "redis-cli -p 6390 ping"

if ! redis-cli -p 7001 cluster info 2>/dev/null | grep -q cluster_state:ok; then
	for p in 7001 7002 7003; do
		start $p --cluster-enabled yes --cluster-config-file "nodes-$p.conf"
		wait_for "redis-cli -p $p ping"
	done
	redis-cli --cluster create 127.0.0.1:7001 127.0.0.1:7002 127.0.0.1:7003 --cluster-yes >/dev/null
fi
for p in 7001 7002 7003; do wait_for "redis-cli -p $p cluster info | grep -q cluster_state:ok"; done

if ! redis-cli -p 26390 ping >/dev/null 2>&1; then
	printf 'port 26390\nbind 127.0.0.1\ndaemonize yes\nlogfile %s/26390.log\nsentinel monitor mymaster 127.0.0.1 6390 1\n' "$dir" > "$dir/sentinel.conf"
	redis-server "$dir/sentinel.conf" --sentinel
fi
wait_for "redis-cli -p 26390 sentinel get-master-addr-by-name mymaster | grep -q 6390"
rmdir "$dir" 2>/dev/null || true
