"""Replacement for the showapi HTTP API (an outside service) on loopback: 138-46 answers the fuel prices
of the form field prov, 1638-2 the road conditions of proId, from showapi.json beside this file.
Run: python3 stubs/showapi.py PORT; the app reaches it with -Dshowapi.url=http://127.0.0.1:PORT."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

DATA = json.load(open(os.path.join(os.path.dirname(__file__), 'showapi.json'), encoding='utf-8'))


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        form = parse_qs(self.rfile.read(int(self.headers['Content-Length'])).decode())
        api = self.path.strip('/')
        if api not in DATA:
            return self.send_error(404)
        row = DATA[api].get(form.get('prov' if api == '138-46' else 'proId', [''])[0], [])
        body = {'list': [row] if row else []} if api == '138-46' else {'result': row}
        out = json.dumps({'showapi_res_code': 0, 'showapi_res_body': body}, ensure_ascii=False).encode()
        self.send_response(200)
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)


HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
