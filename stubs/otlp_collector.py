#!/usr/bin/env python3
"""Stand-in for an OTLP collector, for running the library's example here.

A small OTLP/HTTP receiver on 127.0.0.1 (port from the command line, 4318 if none). It takes
POST /v1/traces and /v1/logs in OTLP's JSON encoding, prints one line per span and per log record,
and answers 200 with an empty OTLP response; a body it can't parse gets 400. It stores nothing
and forwards nothing.
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

SPAN_KINDS = {0: "UNSPECIFIED", 1: "INTERNAL", 2: "SERVER", 3: "CLIENT", 4: "PRODUCER", 5: "CONSUMER"}


def value_of(any_value):
    """Turns an OTLP AnyValue into the plain value it holds."""
    if "stringValue" in any_value:
        return any_value["stringValue"]
    if "boolValue" in any_value:
        return any_value["boolValue"]
    if "intValue" in any_value:
        return int(any_value["intValue"])
    if "doubleValue" in any_value:
        return float(any_value["doubleValue"])
    if "bytesValue" in any_value:
        return any_value["bytesValue"]
    if "arrayValue" in any_value:
        return [value_of(v) for v in any_value["arrayValue"].get("values", [])]
    if "kvlistValue" in any_value:
        return attributes_of(any_value["kvlistValue"])
    return None


def attributes_of(holder):
    return {kv["key"]: value_of(kv.get("value", {})) for kv in holder.get("values", holder.get("attributes", []))}


def print_traces(body):
    for resource_spans in body.get("resourceSpans", []):
        resource = attributes_of(resource_spans.get("resource", {}))
        for scope_spans in resource_spans.get("scopeSpans", []):
            for span in scope_spans.get("spans", []):
                print(f"span trace_id={span.get('traceId', '')} span_id={span.get('spanId', '')} "
                      f"parent_span_id={span.get('parentSpanId', '')} name={span.get('name', '')!r} "
                      f"kind={SPAN_KINDS.get(span.get('kind', 0), span.get('kind'))} "
                      f"attributes={attributes_of(span)} resource={resource}", flush=True)


def print_logs(body):
    for resource_logs in body.get("resourceLogs", []):
        for scope_logs in resource_logs.get("scopeLogs", []):
            for record in scope_logs.get("logRecords", []):
                print(f"log event_name={record.get('eventName', '')!r} attributes={attributes_of(record)} "
                      f"trace_id={record.get('traceId', '')} span_id={record.get('spanId', '')}", flush=True)


class Handler(BaseHTTPRequestHandler):
    ROUTES = {"/v1/traces": print_traces, "/v1/logs": print_logs}

    def do_POST(self):
        route = self.ROUTES.get(self.path)
        if route is None:
            self.answer(404, b"")
            return
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
            route(body)
        except (ValueError, AttributeError, TypeError, KeyError):
            self.answer(400, b'{"message":"unparseable OTLP JSON"}')
            return
        self.answer(200, b"{}")

    def answer(self, status, payload):
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    def log_message(self, format, *args):
        pass


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 4318
    print(f"OTLP collector stand-in listening on http://127.0.0.1:{port}", flush=True)
    HTTPServer(("127.0.0.1", port), Handler).serve_forever()
