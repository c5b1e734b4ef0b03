#!/usr/bin/env python3
"""Stand-in for the analytics service, which no machine here can reach.

Listens on localhost, takes the gzipped JSON that the library sends (a MultiTrace by PUT, a crash
list by POST), prints what it got and answers from that content: for traces an "errors" list with
the index of each trace that has no namespace; for crashes one {"status", "id", "upload_url"} per
report, "OK" when the report carries every field a report needs, else "MISSING" and their names.

Usage: python3 stubs/analytics_service.py [port]    (port 8089 by default)
"""
import gzip
import hashlib
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

REPORT_FIELDS = ("appName", "type", "timestamp", "threadName", "level", "package", "os", "build",
                 "locale", "fullName", "source", "count")


class Handler(BaseHTTPRequestHandler):
    def received(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0)))
        if self.headers.get("Content-Encoding") == "gzip":
            body = gzip.decompress(body)
        content = json.loads(body.decode("utf-8"))
        print(f"{self.command} {self.path}\n{json.dumps(content, indent=2, ensure_ascii=False)}", flush=True)
        return content

    def answer(self, content):
        body = json.dumps(content, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_PUT(self):
        traces = self.received().get("traces") or []
        self.answer({"errors": [i for i, trace in enumerate(traces) if not trace.get("namespace")]})

    def do_POST(self):
        answers = []
        for report in self.received():
            missing = [field for field in REPORT_FIELDS if report.get(field) is None]
            report_id = hashlib.sha1(json.dumps(report, sort_keys=True).encode("utf-8")).hexdigest()[:16]
            answers.append({"status": "MISSING " + ",".join(missing) if missing else "OK",
                            "id": report_id,
                            "upload_url": f"http://localhost:{self.server.server_port}/uploads/{report_id}"})
        self.answer(answers)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8089
    print(f"analytics service stand-in on http://localhost:{port}", flush=True)
    HTTPServer(("localhost", port), Handler).serve_forever()
