"""Stand-ins for the three outside web sites the app's older admin screens scrape with Jsoup.

HackWeb, HackBastaki and HackWebVedio read listing pages of www.mybia2music.com, bastakmusic.ir
and vipofilm.com; ViewMusic, MusicBastaki and ViewVedio read the item pages those listings link.
Those sites can't be had here, so server.py answers their host names (hosts.txt) with the pages
built below from the small data set in admin.json ("sites"), in the HTML structure the app's
selectors read, and serves the covers, mp3s, posters and trailers they link: files generated at
start (a solid-colour JPEG or PNG, a silent MP3, a tiny MP4), never fetched from anywhere. Python 3
standard library only.
"""

import html
import os
import re
import urllib.parse

MUSIC, BASTAK, FILM = "www.mybia2music.com", "bastakmusic.ir", "vipofilm.com"
MEDIA = {MUSIC: "/wp-content/uploads/", BASTAK: "/uploads/", FILM: "/wp-content/uploads/"}


class Sites:
    def __init__(self, data, root, generate):
        """data: admin.json's "sites"; root: where their media go; generate(path, name) writes a
        generated media file (server.py's generate_media_file)."""
        self.data = data
        self.root = root
        for host, site in data.items():
            for item in site.get("tracks", []) + site.get("films", []):
                for name in self.media_of(item):
                    path = os.path.join(root, host, name)
                    if not os.path.exists(path):
                        generate(path, name)

    @staticmethod
    def media_of(item):
        return [item[k] for k in ("cover", "poster", "trailer") if k in item] + item.get("mp3", []) + item.get("files", [])

    def url(self, host, name):
        return "https://%s%s%s" % (host, MEDIA[host], urllib.parse.quote(name))

    def file_for_url(self, url):
        """The local file of a media URL one of the sites links, or None (anything else)."""
        u = urllib.parse.urlsplit(url or "")
        path = urllib.parse.unquote(u.path)
        host = (u.hostname or "").lower()
        if host not in self.data or not path.startswith(MEDIA[host]):
            return None
        name = path[len(MEDIA[host]):]
        if "/" in name or name in ("", ".", ".."):
            return None
        full = os.path.join(self.root, host, name)
        return full if os.path.isfile(full) else None

    def pages_showing(self, url):
        """The item pages that show the media file url links."""
        full = self.file_for_url(url)
        return [self.item_url(host, item) for host, site in self.data.items()
                for item in site.get("tracks", []) + site.get("films", [])
                if full and any(os.path.join(self.root, host, n) == full for n in self.media_of(item))]

    def answer(self, host, path):
        """None when host is not one of the sites; else a media file's path or (status, html)."""
        host = (host or "").split(":")[0].lower()
        if host not in self.data:
            return None
        site = self.data[host]
        if path.startswith(MEDIA[host]):
            full = self.file_for_url("https://" + host + urllib.parse.quote(path))
            return full if full else (404, page("پیدا نشد", "<p>پیدا نشد</p>"))
        items = site.get("tracks") or site.get("films")
        listing = {MUSIC: r"/category/mp3/page/(\d+)/?", BASTAK: r"/cat/musics/page/(\d+)/?",
                   FILM: r"/page/(\d+)/?"}[host]
        m = re.fullmatch(listing, path)
        if m:
            n, per = int(m.group(1)), int(site.get("per_page", 10))
            chunk = items[(n - 1) * per:n * per] if n >= 1 else []
            if not chunk:
                return 404, page("پیدا نشد", "<p>صفحه پیدا نشد</p>")
            return 200, getattr(self, "listing_" + host.split(".")[-2])(host, chunk)
        for item in items:
            if path.rstrip("/") == self.item_path(host, item).rstrip("/"):
                return 200, getattr(self, "item_" + host.split(".")[-2])(host, item)
        return 404, page("پیدا نشد", "<p>پیدا نشد</p>")

    @staticmethod
    def item_path(host, item):
        return ("/music/%s/" if host == BASTAK else "/%s/") % item["slug"]

    def item_url(self, host, item):
        return "https://" + host + self.item_path(host, item)

    # ---- www.mybia2music.com: HackWeb, ViewMusic ----

    def listing_mybia2music(self, host, tracks):
        arts = "".join('<article class="item"><a class="singlepost" href="%s"><img src="%s"></a>'
                       '<h3>%s</h3></article>' % (e(self.item_url(host, t)), e(self.url(host, t["cover"])),
                                                  e(t["artist"] + " - " + t["song"])) for t in tracks)
        return page("دانلود آهنگ جدید", '<div class="latest_holder">%s</div>' % arts)

    def item_mybia2music(self, host, t):
        links = "".join('<a class="far" href="%s">دانلود آهنگ با کیفیت %s</a>'
                        % (e(self.url(host, f)), "320" if "320" in f else "128") for f in t["mp3"])
        body = ('<article class="post"><h2><b>دانلود آهنگ %s</b> %s</h2><img src="%s" alt="%s">'
                '<p>سبک: <a href="#">%s</a></p><p>حال و هوا: <a href="#">%s</a></p>%s'
                '<div class="lyrics">%s</div></article>'
                % (e(t["artist"]), e(t["song"]), e(self.url(host, t["cover"])), e(t["song"]),
                   e(t["genre"]), e(t["mood"]), links, "".join("<p>%s</p>" % e(x) for x in t["lyrics"])))
        return page(t["artist"] + " - " + t["song"], body)

    # ---- bastakmusic.ir: HackBastaki, MusicBastaki ----

    def listing_bastakmusic(self, host, tracks):
        return page("موزیک‌های بستکی", "".join(
            '<a class="group" href="%s"><img alt="%s" class="w-40" src="%s"><span>%s</span></a>'
            % (e(self.item_url(host, t)), e(t["song"]), e(self.url(host, t["cover"])), e(t["song"]))
            for t in tracks))

    def item_bastakmusic(self, host, t):
        body = ('<img alt="%s" class="rounded-3xl w-[300px]" src="%s">'
                '<strong class="songname">%s</strong> <span class="artistname">%s</span>%s'
                '<div class="lyricsbox"><div class="allinfo">%s</div></div>'
                % (e(t["song"]), e(self.url(host, t["cover"])), e(t["song"]),
                   e(t["artist"]), "".join('<a href="%s">دانلود با کیفیت 320</a>' % e(self.url(host, f))
                                           for f in t["mp3"]), "<br>".join(e(x) for x in t["lyrics"])))
        return page(t["song"], body)

    # ---- vipofilm.com: HackWebVedio, ViewVedio ----

    def listing_vipofilm(self, host, films):
        return page("دانلود فیلم", "".join(
            '<article><a class="more" href="%s"><img src="%s"></a><h2>%s</h2>'
            '<a class="more" href="%s">ادامه و دانلود</a></article>'
            % (e(self.item_url(host, f)), e(self.url(host, f["poster"])), e(f["namefa"]),
               e(self.item_url(host, f))) for f in films))

    def item_vipofilm(self, host, f):
        spans = [("genre", "ژانر فیلم", "genre"), ("year", "سال انتشار", "year"), ("points", "امتیاز IMDB", "imdb"),
                 ("product", "محصول", "country"), ("airector", "کارگردان", "director"),
                 ("actors", "ستارگان", "actors"), ("state", "مدت زمان", "time"), ("short", "خلاصه داستان", "summary")]
        body = ('<header class="title"><h1>دانلود %s %s</h1></header><figure><img class="wp-post-image" src="%s">'
                '</figure>%s<video controls><source src="%s" type="video/mp4"></video>%s'
                % (e(f["namefa"]), e(f["nameeng"]), e(self.url(host, f["poster"])),
                   "".join('<span class="%s">%s : %s</span>' % (c, label, e(f[k])) for c, label, k in spans),
                   e(self.url(host, f["trailer"])),
                   "".join('<div class="new_dl_link_row"><a class="downl" href="%s">دانلود</a></div>'
                           % e(self.url(host, x)) for x in f["files"])))
        return page(f["namefa"], body)


def e(s):
    return html.escape(str(s))


def page(title, body):
    return ("<!doctype html><html dir=\"rtl\" lang=\"fa\"><head><meta charset=\"utf-8\"><title>%s</title>"
            "</head><body>%s</body></html>" % (e(title), body))
