#!/usr/bin/env python3
"""Stand-in for the two outside servers the app calls, for runs on this machine.

- The positionstack reverse-geocoding API: GET /v1/reverse?access_key=...&query=LAT,LON[&limit=N]
  answers {"data": [...]} with the places of places.json (next to this file) nearest to the query,
  nearest first, each with its distance from the query in metres (haversine).
- The feedback mailer: POST /bin/mailer.php takes the posted text (form field "text", or the raw
  body) and appends it, one line each, to stubs/feedback.txt
  (--feedback names another), answering "OK".

Run: python3 stubs/server.py [--port 8765]; then start the app or tests with
-Dlocation.api.host=http://127.0.0.1:8765 so that their requests come here.
"""
import argparse
import json
import math
import os
import time
from http.server import HTTPServer, BaseHTTPRequestHandler
from urllib.parse import urlparse, parse_qs

PLACES_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "places.json")
EARTH_RADIUS_M = 6371008.8


def distance_m(lat1, lon1, lat2, lon2):
    p1, p2 = math.radians(lat1), math.radians(lat2)
    dp, dl = p2 - p1, math.radians(lon2 - lon1)
    a = math.sin(dp / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(dl / 2) ** 2
    return 2 * EARTH_RADIUS_M * math.asin(math.sqrt(a))


def nearest(places, lat, lon, limit):
    found = []
    for place in places:
        item = dict(place)
        item["distance"] = round(distance_m(lat, lon, place["latitude"], place["longitude"]), 1)
        item["label"] = "%s, %s" % (place["name"], place["region"])
        found.append(item)
    found.sort(key=lambda p: p["distance"])
    return found[:limit]


class Handler(BaseHTTPRequestHandler):
    places = []
    feedback_file = "feedback.txt"

    def reply(self, code, body, content_type="application/json"):
        data = body.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", content_type + "; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def error(self, code, message):
        self.reply(code, json.dumps({"error": {"code": code, "message": message}}))

    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/v1/reverse":
            return self.error(404, "not found")
        query = parse_qs(url.query)
        if not query.get("access_key"):
            return self.error(401, "missing access_key")
        try:
            lat, lon = (float(v) for v in query["query"][0].split(","))
            limit = int(query.get("limit", ["10"])[0])
        except (KeyError, ValueError):
            return self.error(422, "query must be LAT,LON")
        if not (-90 <= lat <= 90 and -180 <= lon <= 180):
            return self.error(422, "coordinates out of range")
        self.reply(200, json.dumps({"data": nearest(self.places, lat, lon, limit)}, ensure_ascii=False))

    def do_POST(self):
        if urlparse(self.path).path != "/bin/mailer.php":
            return self.error(404, "not found")
        raw = self.rfile.read(int(self.headers.get("Content-Length", "0"))).decode("utf-8")
        if self.headers.get("Content-Type", "").startswith("application/x-www-form-urlencoded"):
            text = parse_qs(raw, keep_blank_values=True).get("text", [""])[0]
        else:
            text = raw
        with open(self.feedback_file, "a", encoding="utf-8") as out:
            out.write("%s\t%s\n" % (time.strftime("%Y-%m-%dT%H:%M:%S"), text.replace("\n", "\\n")))
        self.reply(200, "OK", "text/plain")


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--feedback", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "feedback.txt"))
    args = parser.parse_args()
    with open(PLACES_FILE, encoding="utf-8") as f:
        Handler.places = json.load(f)
    Handler.feedback_file = args.feedback
    server = HTTPServer(("127.0.0.1", args.port), Handler)
    print("stub server on http://127.0.0.1:%d" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
