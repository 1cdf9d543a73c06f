#!/usr/bin/env python3
"""Backend stand-in for com.galnora.mediaskadeh (Media Kadeh).

The app's real backend (PHP scripts under /Android/... and /Androids/...) can't be had: it is gone
and every host the app names is a placeholder under the reserved .example TLD. This server stands
in for it on 127.0.0.1 so the app can be run and tested. It answers the paths the app calls, the
live app's and the older version's, from its own state, never with fixed text:

  * users registered through the app (username/password arrive AES-encrypted with the app's own
    Cryptography scheme, which this file implements: AES-128/CBC/PKCS5, Base64), logins checked
    against them, per-user likes, bookmarks, albums, comments, chats, bios, avatars, phone codes
    (the SMS it "sends" is kept in an outbox and the code is checked), postcards and uploads;
  * a catalogue (music with every home list, music videos, films with seasons and episodes,
    artists, settings) loaded at start from catalogue.json beside this file;
  * the media files that catalogue names, generated at start (solid-colour PNG, silent MP3,
    tiny H.264 MP4) and served with Content-Length (and Range) from its data dir;
  * a payment page for the send_sale path that always answers unpaid (a billing stand-in).
    Nothing grants a subscription except the test-only path POST /__test__/subscription.

It routes by URL path only: every backend host maps to 127.0.0.1 (see hosts.txt, setup.sh), so
the host a request names does not matter (but for the three outside sites the older admin screens
scrape: outside_sites.py). Request paths are matched by their last segment
without ".php" (".../Androids/user/cheak_user.php" and "/cheak_user" are the same call), static
media by their /Android/<folder>/ prefix.

Python 3 standard library only. Run setup.sh first for the certificate, then e.g.
    python3 server.py                                  # 127.0.0.1:80 and :443 (root)
    python3 server.py --http-port 18080 --https-port 18443 --data-dir /tmp/mk-data
It prints "READY http=... https=..." once both listeners are up.
"""

import argparse
import base64
import binascii
import datetime
import email.parser
import email.policy
import hashlib
import html
import json
import os
import random
import re
import secrets
import signal
import sqlite3
import ssl
import string
import struct
import sys
import tempfile
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

import outside_sites

HERE = os.path.dirname(os.path.abspath(__file__))

# ---------------------------------------------------------------------------------------------
# AES-128 (FIPS-197) + CBC + PKCS#7, as the app's Cryptography/Encrypt.java and Decrypt.java use
# it: key = UTF-8 bytes of "YOUR_AES_KEY_16B", IV = "abcdefghijklmnop", output standard Base64.
# Python's standard library has no AES, so the block cipher is written out here.
# ---------------------------------------------------------------------------------------------

APP_AES_KEY = b"YOUR_AES_KEY_16B"
APP_AES_IV = b"abcdefghijklmnop"


def _build_sboxes():
    sbox = [0] * 256
    p = q = 1
    while True:
        # p := p * 3 in GF(2^8); q := q / 3 (so q is always p's inverse)
        p = p ^ ((p << 1) & 0xFF) ^ (0x1B if p & 0x80 else 0)
        q ^= q << 1
        q ^= q << 2
        q ^= q << 4
        q &= 0xFF
        if q & 0x80:
            q ^= 0x09
        rot = lambda x, s: ((x << s) | (x >> (8 - s))) & 0xFF
        sbox[p] = q ^ rot(q, 1) ^ rot(q, 2) ^ rot(q, 3) ^ rot(q, 4) ^ 0x63
        if p == 1:
            break
    sbox[0] = 0x63
    inv = [0] * 256
    for i, v in enumerate(sbox):
        inv[v] = i
    return sbox, inv


SBOX, INV_SBOX = _build_sboxes()


def _xtime(a):
    a <<= 1
    return (a ^ 0x1B) & 0xFF if a & 0x100 else a


def _gmul(a, b):
    r = 0
    while b:
        if b & 1:
            r ^= a
        a = _xtime(a)
        b >>= 1
    return r


# Multiplication tables for (Inv)MixColumns.
_M2 = [_gmul(i, 2) for i in range(256)]
_M3 = [_gmul(i, 3) for i in range(256)]
_M9 = [_gmul(i, 9) for i in range(256)]
_M11 = [_gmul(i, 11) for i in range(256)]
_M13 = [_gmul(i, 13) for i in range(256)]
_M14 = [_gmul(i, 14) for i in range(256)]


def _expand_key(key):
    assert len(key) == 16
    w = [list(key[i:i + 4]) for i in range(0, 16, 4)]
    rcon = 1
    for i in range(4, 44):
        t = list(w[i - 1])
        if i % 4 == 0:
            t = t[1:] + t[:1]
            t = [SBOX[b] for b in t]
            t[0] ^= rcon
            rcon = _xtime(rcon)
        w.append([a ^ b for a, b in zip(w[i - 4], t)])
    # 11 round keys of 16 bytes, column-major like the state
    return [sum(w[4 * r:4 * r + 4], []) for r in range(11)]


def _encrypt_block(rk, block):
    s = [b ^ k for b, k in zip(block, rk[0])]
    for rnd in range(1, 11):
        s = [SBOX[b] for b in s]
        s = [s[(r + 4 * ((c + r) % 4))] for c in range(4) for r in range(4)]  # ShiftRows
        if rnd != 10:
            t = []
            for c in range(4):
                a0, a1, a2, a3 = s[4 * c:4 * c + 4]
                t += [_M2[a0] ^ _M3[a1] ^ a2 ^ a3,
                      a0 ^ _M2[a1] ^ _M3[a2] ^ a3,
                      a0 ^ a1 ^ _M2[a2] ^ _M3[a3],
                      _M3[a0] ^ a1 ^ a2 ^ _M2[a3]]
            s = t
        s = [b ^ k for b, k in zip(s, rk[rnd])]
    return bytes(s)


def _decrypt_block(rk, block):
    s = [b ^ k for b, k in zip(block, rk[10])]
    for rnd in range(9, -1, -1):
        s = [s[(r + 4 * ((c - r) % 4))] for c in range(4) for r in range(4)]  # InvShiftRows
        s = [INV_SBOX[b] for b in s]
        s = [b ^ k for b, k in zip(s, rk[rnd])]
        if rnd != 0:
            t = []
            for c in range(4):
                a0, a1, a2, a3 = s[4 * c:4 * c + 4]
                t += [_M14[a0] ^ _M11[a1] ^ _M13[a2] ^ _M9[a3],
                      _M9[a0] ^ _M14[a1] ^ _M11[a2] ^ _M13[a3],
                      _M13[a0] ^ _M9[a1] ^ _M14[a2] ^ _M11[a3],
                      _M11[a0] ^ _M13[a1] ^ _M9[a2] ^ _M14[a3]]
            s = t
    return bytes(s)


_APP_RK = _expand_key(APP_AES_KEY)


def aes_cbc_encrypt(data, rk=_APP_RK, iv=APP_AES_IV):
    pad = 16 - len(data) % 16
    data = data + bytes([pad]) * pad
    out, prev = [], iv
    for i in range(0, len(data), 16):
        prev = _encrypt_block(rk, bytes(a ^ b for a, b in zip(data[i:i + 16], prev)))
        out.append(prev)
    return b"".join(out)


def aes_cbc_decrypt(data, rk=_APP_RK, iv=APP_AES_IV):
    if not data or len(data) % 16:
        raise ValueError("bad length")
    out, prev = [], iv
    for i in range(0, len(data), 16):
        blk = data[i:i + 16]
        out.append(bytes(a ^ b for a, b in zip(_decrypt_block(rk, blk), prev)))
        prev = blk
    plain = b"".join(out)
    pad = plain[-1]
    if pad < 1 or pad > 16 or plain[-pad:] != bytes([pad]) * pad:
        raise ValueError("bad padding")
    return plain[:-pad]


def app_encrypt(text):
    """Encrypt.encrypttext(text): AES/CBC/PKCS5 with the app's key and IV, standard Base64."""
    return base64.b64encode(aes_cbc_encrypt(text.encode("utf-8"))).decode("ascii")


def app_decrypt(value):
    """Decrypt.decryettext(value), or None where the Java code would return null."""
    if value is None:
        return None
    v = value.strip().replace(" ", "+")  # a '+' sent unencoded in a form body arrives as ' '
    if not v:
        return None
    try:
        raw = base64.b64decode(v, validate=True)
        return aes_cbc_decrypt(raw).decode("utf-8")
    except (ValueError, binascii.Error, UnicodeDecodeError):
        return None


# ---------------------------------------------------------------------------------------------
# Solar Hijri dates (PersianDate.todayShamsi() in the app: yyyy/MM/dd)
# ---------------------------------------------------------------------------------------------

def gregorian_to_jalali(gy, gm, gd):
    g_d_m = [0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334]
    gy2 = gy + 1 if gm > 2 else gy
    days = (355666 + 365 * gy + (gy2 + 3) // 4 - (gy2 + 99) // 100 + (gy2 + 399) // 400
            + gd + g_d_m[gm - 1])
    jy = -1595 + 33 * (days // 12053)
    days %= 12053
    jy += 4 * (days // 1461)
    days %= 1461
    if days > 365:
        jy += (days - 1) // 365
        days = (days - 1) % 365
    if days < 186:
        jm, jd = 1 + days // 31, 1 + days % 31
    else:
        jm, jd = 7 + (days - 186) // 30, 1 + (days - 186) % 30
    return jy, jm, jd


def today_shamsi():
    d = datetime.date.today()
    return "%04d/%02d/%02d" % gregorian_to_jalali(d.year, d.month, d.day)


def now_hhmm():
    return time.strftime("%H:%M")


# ---------------------------------------------------------------------------------------------
# Media generated at start: PNG, JPEG, GIF, MP3, WAV, MP4 (all tiny, all real files of their format)
# ---------------------------------------------------------------------------------------------

def colour_for(name):
    h = hashlib.sha1(name.encode("utf-8")).digest()
    # keep colours away from black/white so covers are visibly coloured
    return tuple(40 + b % 176 for b in h[:3])


def make_png(width, height, rgb):
    def chunk(kind, data):
        return (struct.pack(">I", len(data)) + kind + data
                + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF))
    row = b"\x00" + bytes(rgb) * width
    return (b"\x89PNG\r\n\x1a\n"
            + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(row * height, 9))
            + chunk(b"IEND", b""))


def make_gif(rgb):
    """A one-pixel GIF89a in the given colour (LZW: clear, index 0, end)."""
    return (b"GIF89a\x01\x00\x01\x00\x80\x00\x00" + bytes(rgb) + b"\x00\x00\x00"
            + b",\x00\x00\x00\x00\x01\x00\x01\x00\x00\x02\x02D\x01\x00;")


def make_jpeg(width, height, rgb):
    """A baseline JPEG of one colour: 4:4:4 YCbCr, every quantiser 1, each 8x8 block only its DC
    term (Huffman: DC categories 0-11 as 4-bit codes, AC only EOB as the 1-bit code 0)."""
    r, g, b = rgb
    ycc = (0.299 * r + 0.587 * g + 0.114 * b,
           128 - 0.168736 * r - 0.331264 * g + 0.5 * b,
           128 + 0.5 * r - 0.418688 * g - 0.081312 * b)
    dcs = [int(round(8 * (v - 128))) for v in ycc]
    bits = []
    blocks = ((width + 7) // 8) * ((height + 7) // 8)
    for n in range(blocks):
        for c in range(3):
            diff = dcs[c] if n == 0 else 0
            size = abs(diff).bit_length()
            bits += [int(x) for x in format(size, "04b")]
            if size:
                bits += [int(x) for x in format(diff if diff > 0 else diff + (1 << size) - 1, "0%db" % size)]
            bits.append(0)  # EOB
    bits += [1] * (-len(bits) % 8)
    data = bytearray()
    for i in range(0, len(bits), 8):
        byte = int("".join(map(str, bits[i:i + 8])), 2)
        data += bytes([byte, 0]) if byte == 0xFF else bytes([byte])

    def seg(marker, payload):
        return b"\xff" + bytes([marker]) + struct.pack(">H", len(payload) + 2) + payload
    comps = b"".join(bytes([i, 0x11, 0]) for i in (1, 2, 3))
    return (b"\xff\xd8" + seg(0xDB, b"\x00" + b"\x01" * 64)
            + seg(0xC0, struct.pack(">BHHB", 8, height, width, 3) + comps)
            + seg(0xC4, b"\x00" + bytes([0, 0, 0, 12] + [0] * 12) + bytes(range(12)))
            + seg(0xC4, b"\x10" + bytes([1] + [0] * 15) + b"\x00")
            + seg(0xDA, b"\x03" + b"".join(bytes([i, 0]) for i in (1, 2, 3)) + b"\x00\x3f\x00")
            + bytes(data) + b"\xff\xd9")


def make_silent_mp3(seconds=3.0, kbps=128):
    """CBR MPEG-1 Layer III, 48 kHz mono. A frame whose side info and main data are all zero
    decodes to silence (part2_3_length = 0, global_gain = 0)."""
    index = {32: 1, 40: 2, 48: 3, 56: 4, 64: 5, 80: 6, 96: 7, 112: 8, 128: 9, 160: 10,
             192: 11, 224: 12, 256: 13, 320: 14}[kbps]
    header = bytes([0xFF, 0xFB, (index << 4) | (0b01 << 2), 0xC4])  # 48 kHz, no pad, mono
    frame_len = 144 * kbps * 1000 // 48000  # exact at 48 kHz
    frame = header + bytes(frame_len - 4)
    frames = max(1, int(round(seconds * 48000 / 1152)))
    return frame * frames


def make_silent_wav(seconds=1.0, rate=8000):
    n = int(seconds * rate)
    data = bytes(n * 2)
    return (b"RIFF" + struct.pack("<I", 36 + len(data)) + b"WAVE"
            + b"fmt " + struct.pack("<IHHIIHH", 16, 1, 1, rate, rate * 2, 2, 16)
            + b"data" + struct.pack("<I", len(data)) + data)


class _Bits:
    """MSB-first bit writer for the H.264 headers (u(n), ue(v), se(v))."""

    def __init__(self):
        self.out = bytearray()
        self.acc = 0
        self.n = 0

    def u(self, n, v):
        for i in range(n - 1, -1, -1):
            self.acc = (self.acc << 1) | ((v >> i) & 1)
            self.n += 1
            if self.n == 8:
                self.out.append(self.acc)
                self.acc = self.n = 0

    def ue(self, v):
        x = v + 1
        self.u(x.bit_length() - 1, 0)
        self.u(x.bit_length(), x)

    def se(self, v):
        self.ue(2 * v - 1 if v > 0 else -2 * v)

    def align_zero(self):
        while self.n:
            self.u(1, 0)

    def trailing(self):
        self.u(1, 1)
        self.align_zero()

    def raw(self, data):
        assert self.n == 0
        self.out += data

    def tobytes(self):
        assert self.n == 0
        return bytes(self.out)


def _nal(header, rbsp):
    out = bytearray([header])
    zeros = 0
    for b in rbsp:  # emulation prevention
        if zeros >= 2 and b <= 3:
            out.append(3)
            zeros = 0
        out.append(b)
        zeros = zeros + 1 if b == 0 else 0
    return bytes(out)


def make_tiny_mp4(width=64, height=64, frames=10, fps=10, yuv=(81, 90, 240)):
    """A valid MP4 (ISO BMFF) with one H.264 Baseline video track: every frame is an IDR picture
    made of I_PCM macroblocks (raw samples, no real compression needed), so a solid colour."""
    mbw, mbh = width // 16, height // 16
    sps_b = _Bits()
    sps_b.u(8, 66)          # profile_idc Baseline
    sps_b.u(8, 0xC0)        # constraint_set0/1
    sps_b.u(8, 10)          # level_idc 1.0
    sps_b.ue(0)             # seq_parameter_set_id
    sps_b.ue(0)             # log2_max_frame_num_minus4
    sps_b.ue(2)             # pic_order_cnt_type
    sps_b.ue(1)             # max_num_ref_frames
    sps_b.u(1, 0)           # gaps_in_frame_num_value_allowed_flag
    sps_b.ue(mbw - 1)
    sps_b.ue(mbh - 1)
    sps_b.u(1, 1)           # frame_mbs_only_flag
    sps_b.u(1, 1)           # direct_8x8_inference_flag
    sps_b.u(1, 0)           # frame_cropping_flag
    sps_b.u(1, 0)           # vui_parameters_present_flag
    sps_b.trailing()
    sps = _nal(0x67, sps_b.tobytes())

    pps_b = _Bits()
    pps_b.ue(0)
    pps_b.ue(0)
    pps_b.u(1, 0)           # entropy_coding_mode_flag (CAVLC)
    pps_b.u(1, 0)
    pps_b.ue(0)             # num_slice_groups_minus1
    pps_b.ue(0)
    pps_b.ue(0)
    pps_b.u(1, 0)
    pps_b.u(2, 0)
    pps_b.se(0)
    pps_b.se(0)
    pps_b.se(0)
    pps_b.u(1, 1)           # deblocking_filter_control_present_flag
    pps_b.u(1, 0)
    pps_b.u(1, 0)
    pps_b.trailing()
    pps = _nal(0x68, pps_b.tobytes())

    y, u, v = yuv
    mb_samples = bytes([y]) * 256 + bytes([u]) * 64 + bytes([v]) * 64
    samples = []
    for f in range(frames):
        b = _Bits()
        b.ue(0)             # first_mb_in_slice
        b.ue(7)             # slice_type I (all slices)
        b.ue(0)             # pic_parameter_set_id
        b.u(4, 0)           # frame_num
        b.ue(f % 2)         # idr_pic_id (differs between consecutive IDRs)
        b.u(1, 0)           # no_output_of_prior_pics_flag
        b.u(1, 0)           # long_term_reference_flag
        b.se(0)             # slice_qp_delta
        b.ue(1)             # disable_deblocking_filter_idc
        for _ in range(mbw * mbh):
            b.ue(25)        # mb_type I_PCM
            b.align_zero()  # pcm_alignment_zero_bit
            b.raw(mb_samples)
        b.trailing()
        nal = _nal(0x65, b.tobytes())
        samples.append(struct.pack(">I", len(nal)) + nal)

    def box(kind, payload):
        return struct.pack(">I", 8 + len(payload)) + kind + payload

    def full(kind, version, flags, payload):
        return box(kind, struct.pack(">I", (version << 24) | flags) + payload)

    matrix = struct.pack(">9I", 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
    timescale = 1000
    delta = timescale // fps
    duration = delta * frames
    avcc = box(b"avcC", bytes([1, 66, 0xC0, 10, 0xFF, 0xE1]) + struct.pack(">H", len(sps)) + sps
               + bytes([1]) + struct.pack(">H", len(pps)) + pps)
    avc1 = box(b"avc1", bytes(6) + struct.pack(">H", 1) + bytes(16)
               + struct.pack(">HHIIIH", width, height, 0x480000, 0x480000, 0, 1)
               + bytes(32) + struct.pack(">Hh", 0x18, -1) + avcc)

    def moov(chunk_offset):
        stbl = box(b"stbl",
                   full(b"stsd", 0, 0, struct.pack(">I", 1) + avc1)
                   + full(b"stts", 0, 0, struct.pack(">III", 1, frames, delta))
                   + full(b"stsc", 0, 0, struct.pack(">IIII", 1, 1, frames, 1))
                   + full(b"stsz", 0, 0, struct.pack(">II", 0, frames)
                          + b"".join(struct.pack(">I", len(s)) for s in samples))
                   + full(b"stco", 0, 0, struct.pack(">II", 1, chunk_offset)))
        minf = box(b"minf",
                   full(b"vmhd", 0, 1, bytes(8))
                   + box(b"dinf", full(b"dref", 0, 0, struct.pack(">I", 1) + full(b"url ", 0, 1, b"")))
                   + stbl)
        mdia = box(b"mdia",
                   full(b"mdhd", 0, 0, struct.pack(">IIIIHH", 0, 0, timescale, duration, 0x55C4, 0))
                   + full(b"hdlr", 0, 0, struct.pack(">I", 0) + b"vide" + bytes(12) + b"VideoHandler\x00")
                   + minf)
        tkhd = full(b"tkhd", 0, 3, struct.pack(">IIIII", 0, 0, 1, 0, duration) + bytes(8)
                    + struct.pack(">hhhH", 0, 0, 0, 0) + matrix
                    + struct.pack(">II", width << 16, height << 16))
        mvhd = full(b"mvhd", 0, 0, struct.pack(">IIIIIH", 0, 0, timescale, duration, 0x10000, 0x100)
                    + bytes(10) + matrix + bytes(24) + struct.pack(">I", 2))
        return box(b"moov", mvhd + box(b"trak", tkhd + mdia))

    ftyp = box(b"ftyp", b"isom" + struct.pack(">I", 0x200) + b"isomiso2avc1mp41")
    offset = len(ftyp) + len(moov(0)) + 8
    mdat = box(b"mdat", b"".join(samples))
    return ftyp + moov(offset) + mdat


def rgb_to_yuv(rgb):
    r, g, b = rgb
    y = int(16 + 0.257 * r + 0.504 * g + 0.098 * b)
    u = int(128 - 0.148 * r - 0.291 * g + 0.439 * b)
    v = int(128 + 0.439 * r - 0.368 * g - 0.071 * b)
    return tuple(min(235, max(16, c)) for c in (y, u, v))


def generate_media_file(path, name):
    ext = os.path.splitext(name)[1].lower()
    if ext == ".png":
        data = make_png(64, 64, colour_for(name))
    elif ext == ".jpg":
        data = make_jpeg(64, 64, colour_for(name))
    elif ext == ".mp3":
        data = make_silent_mp3(3.0, 320 if "320" in name else 128)
    elif ext == ".wav":
        data = make_silent_wav(1.0)
    elif ext == ".gif":
        data = make_gif(colour_for(name))
    elif ext == ".mp4":
        data = make_tiny_mp4(yuv=rgb_to_yuv(colour_for(name)))
    else:
        return False
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)
    return True


# ---------------------------------------------------------------------------------------------
# State
# ---------------------------------------------------------------------------------------------

SCHEMA = """
CREATE TABLE IF NOT EXISTS users (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    name TEXT UNIQUE NOT NULL,          -- plain username (the app sends it AES-encrypted)
    password_enc TEXT NOT NULL,         -- AES(password) as the app sends it
    temp_password TEXT NOT NULL DEFAULT '',  -- m?????k sent by "forgot password"
    token TEXT NOT NULL DEFAULT '',
    date TEXT NOT NULL DEFAULT '',
    model TEXT NOT NULL DEFAULT '',
    phone TEXT NOT NULL DEFAULT '',     -- plain 11 digits once verified
    bio TEXT NOT NULL DEFAULT '',
    sub_end TEXT NOT NULL DEFAULT '',   -- Solar Hijri yyyy/MM/dd; set only by the test-only path
    agin_login TEXT NOT NULL DEFAULT '0',
    push TEXT NOT NULL DEFAULT '0'
);
CREATE TABLE IF NOT EXISTS likes (user TEXT, kind TEXT, item TEXT, PRIMARY KEY (user, kind, item));
CREATE TABLE IF NOT EXISTS bookmarks (user TEXT, kind TEXT, item TEXT, PRIMARY KEY (user, kind, item));
CREATE TABLE IF NOT EXISTS albums (user TEXT, album TEXT, item TEXT, seq INTEGER,
                                   PRIMARY KEY (user, album, item));
CREATE TABLE IF NOT EXISTS comments (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, item TEXT,
                                     user TEXT, comment TEXT, date TEXT, stu TEXT);
CREATE TABLE IF NOT EXISTS counters (kind TEXT, item TEXT, what TEXT, n INTEGER,
                                     PRIMARY KEY (kind, item, what));
CREATE TABLE IF NOT EXISTS reports (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, item TEXT, msg TEXT);
CREATE TABLE IF NOT EXISTS posts (id INTEGER PRIMARY KEY, user TEXT, sub TEXT, date TEXT, file TEXT);
CREATE TABLE IF NOT EXISTS carts (code TEXT PRIMARY KEY, user TEXT, back TEXT, sub TEXT, massage TEXT,
                                  music TEXT, icon TEXT, gif TEXT);
CREATE TABLE IF NOT EXISTS app_opens (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, text TEXT, at REAL);
CREATE TABLE IF NOT EXISTS sms_codes (id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, phone TEXT,
                                      code TEXT, created REAL, used INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS outbox (id INTEGER PRIMARY KEY AUTOINCREMENT, phone TEXT, text TEXT, at REAL);
CREATE TABLE IF NOT EXISTS chats (codchat TEXT PRIMARY KEY, a TEXT, b TEXT, created REAL);
CREATE TABLE IF NOT EXISTS messages (id INTEGER PRIMARY KEY AUTOINCREMENT, codchat TEXT, sender TEXT,
                                     text TEXT, date TEXT, time TEXT, seen INTEGER DEFAULT 0);
CREATE TABLE IF NOT EXISTS postals (id INTEGER PRIMARY KEY AUTOINCREMENT, token TEXT UNIQUE, user TEXT,
                                    imgback TEXT, imgheader TEXT, sub TEXT, subback TEXT, subtxt TEXT,
                                    body TEXT, bodyback TEXT, bodytext TEXT, music TEXT, date TEXT);
CREATE TABLE IF NOT EXISTS payments (id INTEGER PRIMARY KEY AUTOINCREMENT, user TEXT, plan TEXT,
                                     amount INTEGER, status TEXT, at REAL);
"""

OTP_LIFETIME = 120          # seconds; the app's own timer shows 90
FIXED_CONTACTS = ("app_support", "admin_user")
COLOUR_RE = re.compile(r"^#([0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$")
PHONE_RE = re.compile(r"^0\d{10}$")
DATE_RE = re.compile(r"^\d{4}/\d{2}/\d{2}$")

MUSIC_LIST_KEYS = ["newlist", "oldlist", "bestlist", "artistlist", "bastakilist", "lorilist",
                   "azarilist", "shadlist", "ghamginlist", "raplist"]
GENRE_LISTS = {"bastakilist": "بستکی", "lorilist": "لری", "azarilist": "آذری", "raplist": "رپ"}
MOOD_LISTS = {"shadlist": "شاد", "ghamginlist": "غمگین"}
FILM_SECTIONS = ["new", "series", "animation", "anime", "2026", "hendi", "action", "tarsnak", "dram"]


def norm_fa(s):
    """Fold Arabic yeh/kaf and zero-width joiners so Persian searches match."""
    return (s or "").replace("ي", "ی").replace("ك", "ک").replace("\u200c", " ").strip().lower()


class Backend:
    def __init__(self, data_dir, catalogue_path, media_base):
        self.data_dir = data_dir
        self.www = os.path.join(data_dir, "www")
        self.media_base = media_base.rstrip("/")
        self.lock = threading.RLock()
        self.db = sqlite3.connect(os.path.join(data_dir, "state.db"), check_same_thread=False)
        self.db.row_factory = sqlite3.Row
        self.db.executescript(SCHEMA)
        self.db.commit()
        with open(catalogue_path, encoding="utf-8") as f:
            self.cat = json.load(f)
        self.music = {m["id"]: m for m in self.cat.get("music", [])}
        self.mvs = {m["id"]: m for m in self.cat.get("musicvideos", [])}
        self.films = {str(f["id"]): f for f in self.cat.get("films", [])}
        self.films_by_mid = {f["movie_id"]: f for f in self.cat.get("films", [])}
        self.artists = self.cat.get("artists", [])
        self.generated = self.generate_media()
        admin_setup(self, catalogue_path)

    # ---- media -------------------------------------------------------------------------------

    @staticmethod
    def media_folder(name):
        ext = os.path.splitext(name)[1].lower()
        return {".png": "Android/folderimage", ".jpg": "Android/folderimage",
                ".mp3": "Android/foldermusic", ".wav": "Android/foldermusic",
                ".mp4": "Android/foldervedio"}.get(ext)

    def media_rel(self, name):
        """Path under the web root of a catalogue media value (bare name or relative path)."""
        if "/" in name:
            return name.lstrip("/")
        folder = self.media_folder(name)
        return folder + "/" + name if folder else None

    def media_url(self, value):
        if not value or value.startswith("http://") or value.startswith("https://"):
            return value or ""
        rel = self.media_rel(value)
        return self.media_base + "/" + urllib.parse.quote(rel) if rel else value

    def generate_media(self):
        names = set()

        def walk(o):
            if isinstance(o, dict):
                for v in o.values():
                    walk(v)
            elif isinstance(o, list):
                for v in o:
                    walk(v)
            elif isinstance(o, str) and re.fullmatch(r"[\w./-]+\.(png|mp3|mp4|wav)", o) \
                    and not o.startswith("http"):
                names.add(o)
        walk(self.cat)
        for post in self.cat.get("posts", []):
            for n in (post.get("LinkPost", "") + "#" + post.get("LinkPost2", "")).split("#"):
                if n:
                    names.add(n)
        for c in self.cat.get("cartcategories", []):
            ext = ".gif" if c["back"] == "gif" else ".png"
            names.update("Android/cartpostal/%s%d%s" % (c["idname"], i, ext) for i in range(int(c["cat"])))
        made = 0
        for n in sorted(names):
            rel = self.media_rel(n)
            if not rel:
                continue
            path = os.path.join(self.www, *rel.split("/"))
            if not os.path.exists(path) and generate_media_file(path, n):
                made += 1
        return made

    def save_upload(self, folder, name, data):
        path = os.path.join(self.www, "Android", folder, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "wb") as f:
            f.write(data)

    # ---- users -------------------------------------------------------------------------------

    def user_by_name(self, name):
        if not name:
            return None
        return self.db.execute("SELECT * FROM users WHERE name = ?", (name,)).fetchone()

    @staticmethod
    def plain_name(value):
        """A username as the app sends it: AES-encrypted (Base64) or plain/guest. Returns the
        plain name. A plain name (3-15 chars) never decodes to whole AES blocks."""
        if not value:
            return ""
        dec = app_decrypt(value)
        return dec if dec else value.strip()

    def user_enc(self, enc, token=None):
        """A registered user from an ENC username (and token, when the call carries one)."""
        name = app_decrypt(enc)
        row = self.user_by_name(name)
        if row is None:
            return None
        if token is not None and row["token"] != token:
            return None
        return row

    # ---- counters ----------------------------------------------------------------------------

    def counter(self, kind, item, what):
        r = self.db.execute("SELECT n FROM counters WHERE kind=? AND item=? AND what=?",
                            (kind, item, what)).fetchone()
        return r["n"] if r else 0

    def bump(self, kind, item, what, by=1):
        self.db.execute("INSERT INTO counters VALUES (?,?,?,?) ON CONFLICT(kind,item,what) "
                        "DO UPDATE SET n = n + ?", (kind, item, what, by, by))

    def like_count(self, kind, item):
        return self.db.execute("SELECT COUNT(*) FROM likes WHERE kind=? AND item=?",
                               (kind, str(item))).fetchone()[0]

    def comment_count(self, kind, item):
        return self.db.execute("SELECT COUNT(*) FROM comments WHERE kind=? AND item=? AND stu='true'",
                               (kind, str(item))).fetchone()[0]

    def users_with(self, table, kind, item):
        return [r[0] for r in self.db.execute("SELECT user FROM %s WHERE kind=? AND item=?" % table,
                                              (kind, str(item)))]

    # ---- catalogue rows ----------------------------------------------------------------------

    def track_row(self, m):
        album_users = [r[0] for r in self.db.execute(
            "SELECT DISTINCT user FROM albums WHERE item=?", (m["id"],))]
        return {
            "id": m["id"], "name": m["name"], "album": m["album"],
            "image": self.media_url(m.get("image", "")),
            "link128": self.media_url(m.get("link128", "")),
            "link320": self.media_url(m.get("link320", "")),
            "shear": m.get("shear", ""),
            "likers": str(int(m.get("likers", 0)) + self.like_count("music", m["id"])),
            "view": str(int(m.get("view", 0)) + self.counter("music", m["id"], "view")),
            "downloads": str(int(m.get("downloads", 0)) + self.counter("music", m["id"], "downloads")),
            "type": m.get("type", ""),
            # legacy (tier B) keys: liker names, album-user names (ENC), each followed by ","
            "users": "".join(u + "," for u in self.users_with("likes", "music", m["id"])),
            "comments": "".join(app_encrypt(u) + "," for u in album_users),
        }

    def tracks_sorted(self, pred=lambda m: True):
        ms = [m for m in self.music.values() if pred(m)]
        ms.sort(key=lambda m: int(m["id"]) if str(m["id"]).isdigit() else 0, reverse=True)
        return ms

    def artist_row(self, a):
        return {"id": a["id"], "Artist": a["Artist"], "image": a.get("image", "")}

    def mv_row(self, m):
        return {"id": m["id"], "artist": m["artist"], "album": m["album"],
                "image": self.media_url(m.get("image", "")), "link": self.media_url(m.get("link", "")),
                "view": str(int(m.get("view", 0)) + self.counter("musicvedio", m["id"], "view")),
                "likers": str(int(m.get("likers", 0)) + self.like_count("musicvedio", m["id"]))}

    def film_row(self, f):
        return {"id": str(f["id"]), "namefa": f["namefa"], "image": self.media_url(f.get("image", "")),
                "movie_id": f["movie_id"], "count": f.get("count", ""), "nameeng": f["nameeng"],
                "type": f["type"],
                # legacy Listmenumovie / getganer keys
                "idvedio": f["movie_id"], "dir": f["type"]}

    def films_in(self, section, user=""):
        fs = sorted(self.films.values(), key=lambda f: int(f["id"]), reverse=True)
        if section == "new":
            return fs
        if section in ("series", "animation", "anime", "movie", "documentary"):
            return [f for f in fs if f["type"] == section]
        if re.fullmatch(r"\d{4}", section):
            return [f for f in fs if str(f.get("year")) == section]
        if section == "hendi":
            return [f for f in fs if "هند" in f.get("country", "")]
        genre = {"action": "اکشن", "tarsnak": "ترسناک", "dram": "درام"}.get(section)
        if genre:
            return [f for f in fs if genre in f.get("genre", "")]
        if section == "bookmark":
            ids = set(self.items_of("bookmarks", user, "movies"))
            return [f for f in fs if str(f["id"]) in ids]
        if section == "myvedio":
            ids = set(self.items_of("likes", user, "movies"))
            return [f for f in fs if str(f["id"]) in ids]
        return []

    def posts(self):
        """The catalogue's posts and those users sent (senddata), in the catalogue's shape."""
        return self.cat.get("posts", []) + [
            {"id": str(r["id"]), "Username": r["user"], "Sub": r["sub"], "Date": r["date"], "LinkPost": r["file"],
             "LinkPost2": "", "likers": "0", "View": "0", "FileStu": "true", "downloads": "0", "Emtyaz": "0",
             "Tiket": "0"} for r in self.db.execute("SELECT * FROM posts ORDER BY id")]

    def items_of(self, table, user, kind):
        return [r[0] for r in self.db.execute("SELECT item FROM %s WHERE user=? AND kind=?" % table,
                                              (user, kind))]


# ---------------------------------------------------------------------------------------------
# HTTP
# ---------------------------------------------------------------------------------------------

class Reply:
    def __init__(self, body, ctype="text/plain; charset=utf-8", status=200, headers=None):
        self.body = body if isinstance(body, bytes) else body.encode("utf-8")
        self.ctype = ctype
        self.status = status
        self.headers = headers or {}


def text(s, status=200):
    return Reply(s, "text/plain; charset=utf-8", status)


def jreply(obj, status=200):
    return Reply(json.dumps(obj, ensure_ascii=False), "application/json; charset=utf-8", status)


def hreply(s, status=200):
    return Reply(s, "text/html; charset=utf-8", status)


ROUTES = {}


def route(*names):
    def deco(fn):
        for n in names:
            ROUTES[n.lower()] = fn
        return fn
    return deco


# ---- A. startup / account --------------------------------------------------------------------

@route("viewapp")
def r_viewapp(b, p):
    b.db.execute("INSERT INTO app_opens (date, text, at) VALUES (?,?,?)",
                 (p.get("date", ""), p.get("text", ""), time.time()))
    # MainActivity ignores the body (any reply advances the splash); "ok" once the open is logged.
    return text("ok")


@route("cheak_user")
def r_cheak_user(b, p):
    # MainActivity: "ok|AginLogin|Push|AES(end date)|bio|phone|id"; "no" = not logged in,
    # "default" = guest (no stored username).
    enc = p.get("user", "")
    if not enc:
        return text("default")
    u = b.user_enc(enc, p.get("token", ""))
    if u is None:
        return text("no")
    sale = app_encrypt(u["sub_end"]) if u["sub_end"] else ""
    fields = ["ok", u["agin_login"], u["push"], sale, u["bio"],
              app_encrypt(u["phone"]) if u["phone"] else "", str(u["id"])]
    return text("|".join(f.replace("|", "¦") for f in fields))


@route("get_all_music")
def r_get_all_music(b, p):
    def rows(pred):
        return [b.track_row(m) for m in b.tracks_sorted(pred)]
    out = {k: [] for k in MUSIC_LIST_KEYS}
    out["newlist"] = rows(lambda m: "new" in m.get("lists", []))
    out["bestlist"] = rows(lambda m: "best" in m.get("lists", []))
    out["oldlist"] = rows(lambda m: "old" in m.get("lists", []))
    out["artistlist"] = [b.artist_row(a) for a in b.artists]
    for key, genre in GENRE_LISTS.items():
        out[key] = rows(lambda m, g=genre: m.get("type") == g)
    for key, mood in MOOD_LISTS.items():
        out[key] = rows(lambda m, md=mood: m.get("mood") == md)
    # The older home's rows: the newest track's category (its mood, as Cate), type and artist; and
    # its slider's banners, in the order of their tap actions.
    top = b.tracks_sorted()[0]
    out["allcateprefs"] = [dict(r, Cate=top["mood"]) for r in rows(lambda m: m.get("mood") == top["mood"])]
    out["alltypeprefs"] = rows(lambda m: m.get("type") == top["type"])
    out["allmusicprefsroundartist"] = rows(lambda m: m["name"] == top["name"])
    out["slidmenu"] = [{"link": b.media_url(n)} for n in b.cat.get("banners", [])]
    return jreply(out)


@route("get_setting")
def r_get_setting(b, p):
    s = dict(b.cat.get("settings", {}))
    for k in ("version", "downloadcount", "sub", "msg", "stu", "linkapp", "image"):
        s.setdefault(k, "")
        s[k] = str(s[k])
    s["image"] = b.media_url(s["image"])
    return jreply([s])


@route("cont_newchat")
def r_cont_newchat(b, p):
    # MainActivity parses the JSON object and stores unseen_messages for MenuApp's badge.
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    if u is None:
        return jreply({"success": False, "unseen_messages": 0})
    n = b.db.execute("SELECT COUNT(*) FROM messages m JOIN chats c ON m.codchat = c.codchat "
                     "WHERE (c.a = ? OR c.b = ?) AND m.sender != ? AND m.seen = 0",
                     (u["name"], u["name"], u["name"])).fetchone()[0]
    return jreply({"success": True, "unseen_messages": n})


@route("getmove")
def r_getmove(b, p):
    keys = ["query"] + ["query%d" % i for i in range(1, 9)]
    return jreply({k: [b.film_row(f) for f in b.films_in(s)] for k, s in zip(keys, FILM_SECTIONS)})


def post_row(b, post):
    pid = post["id"]
    likers = b.users_with("likes", "Posts", pid)
    marks = b.users_with("bookmarks", "Posts", pid)
    row = dict(post)
    row.update({
        "likers": str(int(post.get("likers", 0)) + len(likers)),
        "users": "".join(u + "," for u in likers),
        "bookmark": "".join(u + "," for u in marks),
        "View": str(int(post.get("View", 0)) + b.counter("Posts", pid, "view")),
        "downloads": str(int(post.get("downloads", 0)) + b.counter("Posts", pid, "downloads")),
    })
    row["download"] = row["downloads"]
    return row


@route("all_clip", "all_vedio")
def r_all_clip(b, p):
    posts = [post_row(b, x) for x in b.posts()]
    sub, txt = p.get("sub", "1"), norm_fa(p.get("txt", ""))
    if sub == "2":
        posts.sort(key=lambda r: int(r["likers"]), reverse=True)
    elif sub == "3":
        random.shuffle(posts)
    elif sub == "4":
        posts.sort(key=lambda r: int(r["View"]))
    elif sub == "5" and txt:
        posts = [r for r in posts if txt in norm_fa(r["Sub"])]
    else:
        posts.sort(key=lambda r: int(r["id"]), reverse=True)
    try:
        con = int(p.get("con", "150") or 150)
    except ValueError:
        con = 150
    return jreply(posts[:con])


@route("rejister", "register")
def r_register(b, p):
    name = app_decrypt(p.get("username", ""))
    pw = app_decrypt(p.get("password", ""))
    if not name or pw is None:
        return text("no")
    if len(name) < 3 or len(name) > 15 or any(c in name for c in "#,.@$&") or len(pw) < 6:
        return text("no")
    if b.user_by_name(name) is not None:
        return text("duplicate")
    b.db.execute("INSERT INTO users (name, password_enc, token, date, model) VALUES (?,?,?,?,?)",
                 (name, p.get("password", "").replace(" ", "+"), p.get("token", ""),
                  p.get("date", "") or today_shamsi(), p.get("model", "")))
    return text("ok")


@route("login_user")
def r_login(b, p):
    # Login.java: split("#") -> [0]=="ok", [1] token, [3] phone, [4] bio, [5] AES(username),
    # [6] stored as the password. A temporary password (7 chars, m...k) arrives raw.
    name = app_decrypt(p.get("username", ""))
    u = b.user_by_name(name)
    sent = p.get("password", "").replace(" ", "+") if p.get("password") else ""
    if u is None or not sent:
        return text("no")
    ok = sent == u["password_enc"] or app_decrypt(sent) == app_decrypt(u["password_enc"])
    if not ok and u["temp_password"] and p.get("password") == u["temp_password"]:
        ok = True
    if not ok:
        return text("no")
    token = u["token"] or secrets.token_hex(16)
    if token != u["token"]:
        b.db.execute("UPDATE users SET token=? WHERE id=?", (token, u["id"]))
    clean = lambda s: s.replace("#", "＃")
    fields = ["ok", token, str(u["id"]), app_encrypt(u["phone"]) if u["phone"] else "",
              clean(u["bio"]), app_encrypt(u["name"]), sent]
    return text("#".join(fields))


@route("forgetpass")
def r_forgetpass(b, p):
    phone = app_decrypt(p.get("phone", "")) or p.get("dephone", "")
    if not PHONE_RE.match(phone or ""):
        return text("no")
    u = b.db.execute("SELECT * FROM users WHERE phone=?", (phone,)).fetchone()
    if u is None:
        return text("no")
    temp = "m" + "".join(random.choice(string.ascii_lowercase + string.digits) for _ in range(5)) + "k"
    b.db.execute("UPDATE users SET temp_password=? WHERE id=?", (temp, u["id"]))
    b.db.execute("INSERT INTO outbox (phone, text, at) VALUES (?,?,?)",
                 (phone, "رمز موقت مدیا کده: " + temp, time.time()))
    return text("ok")


# ---- chat (GetAllData branches called by Message/ChatPage) ----

def chat_peer(b, codchat, me):
    c = b.db.execute("SELECT * FROM chats WHERE codchat=?", (codchat,)).fetchone()
    if c is None or me not in (c["a"], c["b"]):
        return None
    return c["b"] if c["a"] == me else c["a"]


def chat_user(b, p, key="name"):
    return b.user_enc(p.get(key, ""), p.get("token", ""))


@route("create_chat")
def r_create_chat(b, p):
    u = chat_user(b, p)
    other = b.plain_name(p.get("name2", ""))
    if u is None:
        return jreply({"success": False, "error": "user_not_found"})
    if not other or other == u["name"] or (other not in FIXED_CONTACTS and b.user_by_name(other) is None):
        return jreply({"success": False, "error": "contact_not_found"})
    c = b.db.execute("SELECT codchat FROM chats WHERE (a=? AND b=?) OR (a=? AND b=?)",
                     (u["name"], other, other, u["name"])).fetchone()
    if c:
        cod = c[0]
    else:
        cod = secrets.token_hex(8)
        b.db.execute("INSERT INTO chats VALUES (?,?,?,?)", (cod, u["name"], other, time.time()))
    return jreply({"success": True, "codchat": cod, "partner": app_encrypt(other)})


@route("send_message")
def r_send_message(b, p):
    u = chat_user(b, p)
    msg = p.get("message", "")
    if u is None:
        return jreply({"success": False, "error": "user_not_found"})
    if chat_peer(b, p.get("codchat", ""), u["name"]) is None:
        return jreply({"success": False, "error": "chat_not_found"})
    plain = app_decrypt(msg) if msg else None
    plain = plain if plain is not None else msg
    if not plain.strip():
        return jreply({"success": False, "error": "empty"})
    cur = b.db.execute("INSERT INTO messages (codchat, sender, text, date, time) VALUES (?,?,?,?,?)",
                       (p["codchat"], u["name"], plain, today_shamsi(), now_hhmm()))
    return jreply({"success": True, "id": cur.lastrowid, "time": now_hhmm()})


@route("get_messages")
def r_get_messages(b, p):
    u = chat_user(b, p)
    if u is None:
        return jreply({"success": False, "error": "user_not_found"})
    cod = p.get("codchat", "")
    peer = chat_peer(b, cod, u["name"])
    if peer is None:
        return jreply({"success": False, "error": "chat_not_found"})
    rows = b.db.execute("SELECT * FROM messages WHERE codchat=? ORDER BY id", (cod,)).fetchall()
    out = [{"id": str(r["id"]), "senderId": app_encrypt(r["sender"]), "message": app_encrypt(r["text"]),
            "msgTime": r["date"] + " " + r["time"], "seen": r["seen"],
            "from": "me" if r["sender"] == u["name"] else "other"} for r in rows]
    b.db.execute("UPDATE messages SET seen=1 WHERE codchat=? AND sender != ?", (cod, u["name"]))
    return jreply({"success": True, "partner": app_encrypt(peer), "messages": out})


@route("getbio")
def r_getbio(b, p):
    u = b.user_by_name(b.plain_name(p.get("username", "")))
    return text(u["bio"] if u else "")


def chat_summaries(b, me):
    out = []
    for c in b.db.execute("SELECT * FROM chats WHERE a=? OR b=?", (me, me)).fetchall():
        last = b.db.execute("SELECT * FROM messages WHERE codchat=? ORDER BY id DESC LIMIT 1",
                            (c["codchat"],)).fetchone()
        if last is None:
            continue
        out.append((last["id"], c, last))
    out.sort(key=lambda t: t[0], reverse=True)
    return out


@route("list_chat")
def r_list_chat(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    if u is None:
        return jreply({"error": "user_not_found"})
    chats = []
    for _, c, last in chat_summaries(b, u["name"]):
        peer = c["b"] if c["a"] == u["name"] else c["a"]
        chats.append({"codchat": c["codchat"], "partner": app_encrypt(peer),
                      "last_msg": app_encrypt(last["text"]), "last_from": app_encrypt(last["sender"]),
                      "last_time": last["date"] + " " + last["time"],
                      "last_seen": 1 if last["seen"] else 0})
    return jreply({"success": True, "chats": chats})


@route("listchat")
def r_listchat_legacy(b, p):
    name = app_decrypt(p.get("username", "")) or b.plain_name(next(iter(p.values()), ""))
    out = []
    for _, c, last in chat_summaries(b, name):
        peer = c["b"] if c["a"] == name else c["a"]
        out.append({"id": str(last["id"]), "codchat": c["codchat"], "name": app_encrypt(c["a"]),
                    "name2": app_encrypt(c["b"]), "Token": "", "massage": app_encrypt(last["text"]),
                    "date": last["date"], "time": last["time"], "view": str(last["seen"]),
                    "partner": app_encrypt(peer)})
    return jreply(out)


# ---- B. online music ------------------------------------------------------------------------

@route("object_all_music")
def r_object_all_music(b, p):
    t, stu, proms = p.get("type_server", ""), p.get("stu_server", ""), p.get("proms_server", "")
    if proms == "bookmark":
        ids = set(b.items_of("bookmarks", b.plain_name(t), "music"))
        ms = b.tracks_sorted(lambda m: m["id"] in ids)
    elif proms == "myalbum":
        user = b.plain_name(t)
        ids = [r[0] for r in b.db.execute("SELECT item FROM albums WHERE user=? AND album=? ORDER BY seq",
                                          (user, stu))]
        ms = [b.music[i] for i in ids if i in b.music]
    elif proms == "search":
        q = norm_fa(t)
        if stu == "music":
            ms = b.tracks_sorted(lambda m: q and (q in norm_fa(m["name"]) or q in norm_fa(m["album"])))
        else:  # artist picked in the artist sheet
            ms = b.tracks_sorted(lambda m: q and (q == norm_fa(m["name"]) or q in norm_fa(m["name"])))
    else:  # category tile / spinner, proms_server = selecte
        if t == "پخش تصادفی":
            ms = list(b.music.values())
            random.shuffle(ms)
        elif t == "جدیدترین ها":
            ms = b.tracks_sorted(lambda m: "new" in m.get("lists", [])) or b.tracks_sorted()
        elif t == "بهترین های هفته":
            ms = b.tracks_sorted(lambda m: "best" in m.get("lists", []))
        elif t == "نوستالژیک":
            ms = b.tracks_sorted(lambda m: "old" in m.get("lists", []))
        elif t in ("شاد", "غمگین"):
            ms = b.tracks_sorted(lambda m: m.get("mood") == t)
        elif t in ("", "انتخاب دسته بندی", "همه"):
            ms = b.tracks_sorted()
        else:
            ms = b.tracks_sorted(lambda m: m.get("type") == t)
    return jreply([b.track_row(m) for m in ms])


@route("myalbum")
def r_myalbum(b, p):
    user = b.plain_name(p.get("username", ""))
    sub, select, item = p.get("sub", ""), p.get("select", "").strip(), p.get("id", "")
    if not user:
        return text("no")
    if sub == "getdata":
        names = [r[0] for r in b.db.execute(
            "SELECT album FROM albums WHERE user=? GROUP BY album ORDER BY MIN(seq)", (user,))]
        return jreply([{"myalbum": n} for n in names])
    if sub == "insert":
        if not select or item not in b.music:
            return text("no")
        seq = b.db.execute("SELECT COALESCE(MAX(seq), 0) + 1 FROM albums").fetchone()[0]
        b.db.execute("INSERT OR IGNORE INTO albums VALUES (?,?,?,?)", (user, select, item, seq))
        return text("insert")
    if sub == "delete":
        n = b.db.execute("DELETE FROM albums WHERE user=? AND album=?", (user, select)).rowcount
        return text("delete" if n else "no")
    if sub == "deleteitem":
        n = b.db.execute("DELETE FROM albums WHERE user=? AND item=?", (user, item)).rowcount
        return text("deleteitem" if n else "no")
    return text("no")


KINDS = {"music": "music", "musicvedio": "musicvedio", "movies": "movies", "move": "movies",
         "Posts": "Posts"}


def item_exists(b, kind, item):
    if kind == "music":
        return item in b.music
    if kind == "musicvedio":
        return item in b.mvs
    if kind == "movies":
        return item in b.films
    if kind == "Posts":
        return any(x["id"] == item for x in b.posts())
    return False


def base_likers(b, kind, item):
    src = {"music": b.music, "musicvedio": b.mvs, "movies": b.films}.get(kind, {})
    return int(src.get(item, {}).get("likers", 0))


@route("getabject")
def r_getabject(b, p):
    user = b.plain_name(p.get("username", ""))
    kind, item = KINDS.get(p.get("file", ""), ""), p.get("id", "")
    if not kind or not item_exists(b, kind, item):
        return jreply({"status": "not_found", "user_in_music": False, "comment_count": 0,
                       "bookmarked": False, "ismyalbum": False, "numlikers": 0})
    q = lambda t: b.db.execute("SELECT 1 FROM %s WHERE user=? AND kind=? AND item=?" % t,
                               (user, kind, item)).fetchone() is not None
    in_album = kind == "music" and b.db.execute(
        "SELECT 1 FROM albums WHERE user=? AND item=?", (user, item)).fetchone() is not None
    return jreply({"status": "ok", "user_in_music": bool(user) and q("likes"),
                   "comment_count": b.comment_count(kind, item),
                   "bookmarked": bool(user) and q("bookmarks"), "ismyalbum": in_album,
                   "numlikers": base_likers(b, kind, item) + b.like_count(kind, item)})


def toggle(b, table, user, kind, item):
    if b.db.execute("DELETE FROM %s WHERE user=? AND kind=? AND item=?" % table,
                    (user, kind, item)).rowcount:
        return False
    b.db.execute("INSERT INTO %s VALUES (?,?,?)" % table, (user, kind, item))
    return True


@route("like")
def r_like(b, p):
    f, item = p.get("file", ""), p.get("id", "")
    kind = KINDS.get(f, "")
    user = b.plain_name(p.get("username", ""))
    if not user or not kind or not item_exists(b, kind, item):
        return text("no")
    added = toggle(b, "likes", user, kind, item)
    if f in ("move", "Posts"):
        # tier B protocol: the liker list, "<name>," per liker, in the form the caller sent
        sent = p.get("username", "")
        names = b.users_with("likes", kind, item)
        return text("".join((sent if n == user else n) + "," for n in names))
    return text("like" if added else "unlike")


@route("bookmark")
def r_bookmark(b, p):
    f, item = p.get("file", ""), p.get("id", "")
    kind = KINDS.get(f, "")
    user = b.plain_name(p.get("username", ""))
    if not user or not kind or not item_exists(b, kind, item):
        return jreply({"status": "error"})
    added = toggle(b, "bookmarks", user, kind, item)
    if f == "Posts":  # tier B Adapter_VedioImage: text containing "<ENC username>,"
        sent = p.get("username", "")
        return text("".join((sent if n == user else n) + "," for n in b.users_with("bookmarks", kind, item)))
    return jreply({"status": "added" if added else "removed"})


@route("all_artist")
def r_all_artist(b, p):
    q = norm_fa(p.get("val", ""))
    rows = [b.artist_row(a) for a in b.artists if not q or q in norm_fa(a["Artist"])]
    return jreply(rows) if rows else text("no")


@route("music_detail")
def r_music_detail(b, p):
    # legacy share link https://<host>/music_detail.php?id=<id>: the same page as /music/<id>/...
    page = page_for(b, "/music/" + p.get("id", ""))
    return page if page is not None else hreply("<!doctype html><meta charset=utf-8><p>پیدا نشد</p>", 404)


@route("searchmusic")
def r_searchmusic(b, p):
    q = norm_fa(p.get("search", ""))
    ms = b.tracks_sorted(lambda m: not q or q in norm_fa(m["name"]) or q in norm_fa(m["album"]))
    return jreply({"data": [{k: r[k] for k in ("id", "name", "album", "image", "link128")}
                            for r in (b.track_row(m) for m in ms)]})


# ---- C. music videos --------------------------------------------------------------------------

@route("all_musicvedio_start")
def r_all_musicvedio(b, p):
    t, stu = p.get("type_server", ""), p.get("stu_server", "")
    mvs = sorted(b.mvs.values(), key=lambda m: int(m["id"]), reverse=True)
    if stu in ("like", "bookmark"):
        ids = set(b.items_of("likes" if stu == "like" else "bookmarks", b.plain_name(t), "musicvedio"))
        mvs = [m for m in mvs if m["id"] in ids]
    elif stu == "roundom":
        random.shuffle(mvs)
    elif stu == "serch":
        q = norm_fa(t)
        mvs = [m for m in mvs if q and (q in norm_fa(m["artist"]) or q in norm_fa(m["album"]))]
    return jreply([b.mv_row(m) for m in mvs])


# ---- D. films -----------------------------------------------------------------------------------

@route("getselectmove", "allmove", "getganer", "searchmove")
def r_getselectmove(b, p):
    # The older AllMove names its mode by the field it sends (genre, search) or sends subreq.
    sub = p.get("subreq", "") or ("getganer" if "genre" in p else "searchmove" if "search" in p else "")
    user = b.plain_name(p.get("user", ""))
    if sub == "searchmove":
        q = norm_fa(p.get("txt", "") or p.get("search", "") or p.get("val", ""))
        fs = [f for f in b.films_in("new") if q and (q in norm_fa(f["namefa"]) or q in norm_fa(f["nameeng"]))]
        return jreply([b.film_row(f) for f in fs]) if fs else text("no")
    if sub == "getganer":
        g = norm_fa(p.get("genre", "") or p.get("ganer", "") or p.get("val", ""))
        return jreply([b.film_row(f) for f in b.films_in("new") if g and g in norm_fa(f.get("genre", ""))])
    return jreply([b.film_row(f) for f in b.films_in(sub, user)])


@route("selectmovies")
def r_selectmovies(b, p):
    f = b.films_by_mid.get(p.get("movie_id", ""))
    if f is None:
        return jreply([])
    b.bump("movies", str(f["id"]), "view")
    return jreply([film_detail(b, f)])


def film_detail(b, f):
    fid = str(f["id"])
    return {
        "id": f["id"], "movie_id": f["movie_id"], "nameeng": f["nameeng"], "namefa": f["namefa"],
        "type": f["type"], "genre": f.get("genre", ""), "year": f.get("year", 0),
        "country": f.get("country", ""), "star": f.get("star", ""), "image": b.media_url(f.get("image", "")),
        "sub": f.get("sub", ""), "production": f.get("production", ""),
        "triler": b.media_url(f.get("triler", "")), "time": f.get("time", ""), "count": f.get("count", ""),
        "view": int(f.get("view", 0)) + b.counter("movies", fid, "view"),
        "likers": base_likers(b, "movies", fid) + b.like_count("movies", fid),
        "users": "".join(u + "," for u in b.users_with("likes", "movies", fid)),
        "bookmarks": "".join(u + "," for u in b.users_with("bookmarks", "movies", fid)),
        "overmove": f.get("overmove", ""), "date": f.get("date", ""),
    }


def film_downloads(b, f):
    return int(f.get("downloads", 0)) + b.counter("movies", str(f["id"]), "downloads")


@route("getselectvedio")
def r_getselectvedio(b, p):
    f = b.films.get(p.get("id", ""))
    if f is None:
        return jreply([])
    row = film_detail(b, f)
    # DataVedio's keys beside the live page's: its bookmark list holds encrypted names
    row.update({"dir": f["type"], "downloads": str(film_downloads(b, f)), "bookmarks": film_bookmarks_enc(b, f)})
    return jreply([row])


@route("getlistmove")
def r_getlistmove(b, p):
    f = b.films_by_mid.get(p.get("idvedio", ""))
    if f is None:
        return jreply({"type": ""})
    # every part counts its downloads (downloadcont idpost) to the film
    part = lambda e: {"id": f["id"], "part": int(e.get("part", 0)), "dl480": b.media_url(e.get("dl480", "")),
                      "dl720": b.media_url(e.get("dl720", "")), "dl1080": b.media_url(e.get("dl1080", ""))}
    files = f.get("files", [])
    if not any(int(e.get("season", 0)) for e in files):
        return jreply({"type": "movie", "movie_info": part(files[0]) if files else {"id": f["id"]}})
    seasons = sorted({int(e.get("season", 0)) for e in files})
    return jreply({"type": "series", "seasons": [
        {"season": n, "parts": [part(e) for e in files if int(e.get("season", 0)) == n]} for n in seasons]})


@route("countdownload")
def r_countdownload(b, p):
    f = b.films_by_mid.get(p.get("idvedio", ""))
    return text(str(film_downloads(b, f)) if f else "0")


@route("getroundom")
def r_getroundom(b, p):
    fs = [f for f in b.films_in("new") if f["type"] == p.get("dir", "")]
    random.shuffle(fs)
    return jreply([b.film_row(f) for f in fs])


@route("season")
def r_season(b, p):
    f = b.films_by_mid.get(p.get("movie_id", ""))
    data = []
    if f is not None:
        for i, e in enumerate(f.get("files", []), 1):
            data.append({"id": "%s-%d" % (f["id"], i), "movie_id": f["movie_id"],
                         "season": int(e.get("season", 0)), "part": int(e.get("part", 0)),
                         "dl720": b.media_url(e.get("dl720", "")), "dl1080": b.media_url(e.get("dl1080", "")),
                         "z720": b.media_url(e.get("z720", "")), "z1080": b.media_url(e.get("z1080", "")),
                         "duble": e.get("duble", f.get("duble", ""))})
    return jreply({"data": data})


# ---- E. comments --------------------------------------------------------------------------------

@route("get_all_comment")
def r_get_all_comment(b, p):
    f, item = p.get("file", ""), p.get("id", "")
    kind = KINDS.get(f, f)
    rows = b.db.execute("SELECT * FROM comments WHERE kind=? AND item=? AND stu='true' ORDER BY id DESC",
                        (kind, item)).fetchall()
    if not rows:
        return text("no") if f == "Posts" else jreply([])
    return jreply([{"id": str(r["id"]), "date": r["date"], "username": app_encrypt(r["user"]),
                    "comment": r["comment"], "stu": r["stu"], "file": f} for r in rows])


@route("send_comment")
def r_send_comment(b, p):
    f, item = p.get("file", ""), p.get("id", "")
    kind = KINDS.get(f, "")
    user = b.plain_name(p.get("name", ""))
    comment = p.get("comment", "").strip()
    if not user or not comment or not kind or not item_exists(b, kind, item):
        return text("no")
    # Published at once, as the app lists it; the admin's comment screen then keeps or deletes it.
    b.db.execute("INSERT INTO comments (kind, item, user, comment, date, stu) VALUES (?,?,?,?,?,?)",
                 (kind, item, user, comment, p.get("date", "") or today_shamsi(), "true"))
    return text("ok")


@route("counter_comment")
def r_counter_comment(b, p):
    return text(str(b.comment_count(KINDS.get(p.get("file", ""), ""), p.get("id", ""))))


# ---- F. profile panel ---------------------------------------------------------------------------

@route("my_bio")
def r_my_bio(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    bio = p.get("bio", "").strip()
    if u is None or not (3 <= len(bio) <= 100):
        return text("no")
    b.db.execute("UPDATE users SET bio=? WHERE id=?", (bio, u["id"]))
    return text("ok")


@route("sendsms")
def r_sendsms(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    phone = p.get("bio", "").strip()
    if u is None:
        return jreply({"status": "user_not_found"})
    if not PHONE_RE.match(phone):
        return jreply({"status": "ok", "sms_success": False, "sms_message": "شماره تماس معتبر نیست"})
    other = b.db.execute("SELECT id FROM users WHERE phone=? AND id != ?", (phone, u["id"])).fetchone()
    if other:
        return jreply({"status": "ok", "sms_success": False, "sms_message": "این شماره قبلا ثبت شده است"})
    text_code(b, u, phone, "%04d" % random.randint(0, 9999))
    return jreply({"status": "ok", "sms_success": True, "sms_message": "کد تایید ارسال شد"})


def text_code(b, u, phone, code):
    """Keeps the code for the user and "sends" it to phone (the outbox)."""
    b.db.execute("INSERT INTO sms_codes (user, phone, code, created) VALUES (?,?,?,?)",
                 (u["name"], phone, code, time.time()))
    b.db.execute("INSERT INTO outbox (phone, text, at) VALUES (?,?,?)",
                 (phone, "کد تایید مدیا کده: " + code, time.time()))


def verify_phone_code(b, u, phone, code):
    if not PHONE_RE.match(phone or ""):
        return "no"
    if b.db.execute("SELECT id FROM users WHERE phone=? AND id != ?", (phone, u["id"])).fetchone():
        return "phone_exists"
    row = b.db.execute("SELECT * FROM sms_codes WHERE user=? AND phone=? AND used=0 ORDER BY id DESC LIMIT 1",
                       (u["name"], phone)).fetchone()
    if row is None:
        return "no"
    if time.time() - row["created"] > OTP_LIFETIME:
        return "expired"
    if row["code"] != code:
        return "wrong_code"
    b.db.execute("UPDATE sms_codes SET used=1 WHERE id=?", (row["id"],))
    b.db.execute("UPDATE users SET phone=? WHERE id=?", (phone, u["id"]))
    return "ok"


@route("sendcode")
def r_sendcode(b, p):
    if "code" not in p:
        # legacy DashboardFragment R.string.sendcode: phone in clear -> send a code (reply ignored)
        p2 = dict(p)
        p2["bio"] = p.get("phone", "")
        r = json.loads(r_sendsms(b, p2).body)
        return text("ok" if r.get("sms_success") else "no")
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    if u is None:
        return jreply({"status": "user_not_found"})
    phone = app_decrypt(p.get("phone", "")) or p.get("phone", "")
    return jreply({"status": verify_phone_code(b, u, phone, p.get("code", ""))})


@route("sendphone")
def r_sendphone(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    if u is None:
        return text("no")
    phone = app_decrypt(p.get("phone", "")) or p.get("phone", "")
    return text("ok" if verify_phone_code(b, u, phone, p.get("code", "")) == "ok" else "no")


def decode_b64_image(s):
    s = re.sub(r"\s+", "", s or "")
    if "," in s[:80] and s.startswith("data:"):
        s = s.split(",", 1)[1]
    s += "=" * (-len(s) % 4)
    data = base64.b64decode(s, altchars=b"-_" if ("-" in s or "_" in s) else None)
    if data.startswith(b"\xff\xd8"):
        return data, ".jpg"
    if data.startswith(b"\x89PNG"):
        return data, ".png"
    if data[:4] in (b"GIF8",) or data[:4] == b"RIFF":
        return data, ".gif" if data[:3] == b"GIF" else ".webp"
    raise ValueError("not an image")


def safe_file_name(name):
    name = name.strip()
    if not name or "/" in name or "\\" in name or name in (".", "..") or "\x00" in name:
        return None
    return name


@route("imageprofile", "image_profil")
def r_imageprofile(b, p):
    # MyPanel sends the decrypted username shown on screen; the app then loads
    # https://dl.<host>/Android/imageuser/<username>.jpg
    name = b.plain_name(p.get("username", ""))
    u = b.user_by_name(name)
    fname = safe_file_name(name)
    if u is None or fname is None:
        return text("no")
    try:
        data, _ext = decode_b64_image(p.get("image", ""))
    except (ValueError, binascii.Error):
        return text("no")
    b.save_upload("imageuser", fname + ".jpg", data)
    return text("ok")


@route("serchuser")
def r_serchuser(b, p):
    q = p.get("user", "")
    if q.strip() == "*":
        rows = b.db.execute("SELECT id, name FROM users ORDER BY id").fetchall()
    else:
        plain = norm_fa(app_decrypt(q) or q)
        rows = [r for r in b.db.execute("SELECT id, name FROM users ORDER BY id").fetchall()
                if plain and plain in norm_fa(r["name"])]
    return jreply([{"id": str(r["id"]), "Username": app_encrypt(r["name"])} for r in rows])


@route("my_data_user")
def r_my_data_user(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token") if "token" in p else None)
    if u is None:
        return jreply([])
    return jreply([{"Username": app_encrypt(u["name"]), "Image": u["bio"]}])


@route("chengpass")
def r_chengpass(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    if u is None:
        return text("no")
    old = app_decrypt(p.get("oldpass", "")) or p.get("oldpass", "")
    new = app_decrypt(p.get("newpass", ""))
    if old not in (app_decrypt(u["password_enc"]), u["temp_password"]) or not new or len(new) < 6:
        return text("no")
    b.db.execute("UPDATE users SET password_enc=?, temp_password='' WHERE id=?",
                 (app_encrypt(new), u["id"]))
    return text("ok")


@route("admin_chek_user")
def r_admin(b, p):
    # DashboardFragment opens Admin_Menu on "ok": for the accounts admin.json names as admins.
    return text("ok" if admin_of(b, p, "user") else "no")


@route("sendrecord")
def r_sendrecord(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    what = "vedio" if p.get("file", "") == "vedio" else "music"
    if u is None:
        return text("no")
    b.bump("score", u["name"], what)
    return text("ok")


def score_row(b, u, with_token=False):
    row = {"id": str(u["id"]), "Username": app_encrypt(u["name"]),
           "music": str(b.counter("score", u["name"], "music")),
           "vedio": str(b.counter("score", u["name"], "vedio"))}
    if with_token:
        row["token"] = u["token"]
    return row


@route("get_emtiyaz")
def r_get_emtiyaz(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    return jreply([score_row(b, u, True)]) if u else text("no")


@route("all_record")
def r_all_record(b, p):
    rows = [score_row(b, u) for u in b.db.execute("SELECT * FROM users ORDER BY id").fetchall()]
    rows.sort(key=lambda r: int(r["music"]) + int(r["vedio"]), reverse=True)
    return jreply(rows)


@route("my_all_post")
def r_my_all_post(b, p):
    name = b.plain_name(p.get("username", ""))
    return jreply([post_row(b, x) for x in b.posts() if name and b.plain_name(x["Username"]) == name])


# ---- the older version's posts (Add_Post, Adapter_My_Posts) -------------------------------------

@route("imagesend")
def r_imagesend(b, p):
    fname = safe_file_name(p.get("token", ""))
    try:
        data, _ext = decode_b64_image(p.get("image", ""))
    except (ValueError, binascii.Error):
        return text("no")
    if fname is None:
        return text("no")
    b.save_upload("folderimage", fname + ".png", data)
    return text("ok")


@route("sendvedio")
def r_sendvedio(b, p):
    # Add_Post's multipart upload: one part "vedio", its file name <token>.mp4
    fname = safe_file_name(p.get("vedio__filename", ""))
    if fname is None or not isinstance(p.get("vedio"), bytes):
        return text("no")
    b.save_upload("foldervedio", fname, p["vedio"])
    return text("ok")


@route("senddata")
def r_senddata(b, p):
    # One post per file sent; the reply's id is what the app sends back as idserver.
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    fname = safe_file_name(p.get("file", ""))
    if u is None or fname is None:
        return text("no")
    pid = b.db.execute("SELECT MAX(1000, COALESCE(MAX(id), 0)) + 1 FROM posts").fetchone()[0]
    b.db.execute("INSERT INTO posts (id, user, sub, date, file) VALUES (?,?,?,?,?)",
                 (pid, u["name"], p.get("sub", ""), p.get("date", "") or today_shamsi(), fname))
    return text("ok#%d" % pid)


def own_post(b, p):
    # the post's sender, or an admin (Adapter_Vedio_Admin sends the admin's name)
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    return u is not None and b.db.execute("SELECT 1 FROM posts WHERE id=? AND (user=? OR ?)",
                                          (p.get("id", ""), u["name"], u["name"] in b.admins)).fetchone() is not None


@route("edit_sub")
def r_edit_sub(b, p):
    if not own_post(b, p):
        return text("no")
    b.db.execute("UPDATE posts SET sub=? WHERE id=?", (p.get("sub", ""), p.get("id", "")))
    return text("ok")


@route("deletpost")
def r_deletpost(b, p):
    if not own_post(b, p):
        return text("no")
    b.db.execute("DELETE FROM posts WHERE id=?", (p.get("id", ""),))
    return text("ok")


@route("my_phone")
def r_my_phone(b, p):
    # Profile's phone dialog sends the phone typed in and a code it made (encrypted); the phone is
    # saved and the code texted to it.
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    code = app_decrypt(p.get("code", ""))
    phone = p.get("phone", "")
    if u is None or not code.isdigit() or not PHONE_RE.match(phone):
        return text("no")
    b.db.execute("UPDATE users SET phone=? WHERE id=?", (phone, u["id"]))
    text_code(b, u, phone, code)
    return text("ok")


# ---- G. postal cards ----------------------------------------------------------------------------

def postal_row(r, full=False):
    if not full:
        return {"id": r["id"], "sub": r["sub"], "imgheader": r["imgheader"], "token": r["token"]}
    return {k: (r[k] if k != "id" else r["id"]) for k in
            ("id", "token", "imgback", "imgheader", "sub", "subback", "subtxt", "body", "bodyback",
             "bodytext", "music", "date")}


@route("listpostal")
def r_listpostal(b, p):
    user = b.plain_name(p.get("username", ""))
    if not user:
        return jreply({"status": False, "data": []})
    rows = b.db.execute("SELECT * FROM postals WHERE user=? ORDER BY id DESC", (user,)).fetchall()
    return jreply({"status": True, "data": [postal_row(r) for r in rows]})


@route("deletpostal")
def r_deletpostal(b, p):
    user = b.plain_name(p.get("username", ""))
    n = b.db.execute("DELETE FROM postals WHERE id=? AND user=? AND (token=? OR ?='')",
                     (p.get("id", ""), user, p.get("token", ""), p.get("token", ""))).rowcount
    if n:
        return jreply({"status": "success", "message": "کارت پستال حذف شد"})
    return jreply({"status": "error", "message": "کارت پستال پیدا نشد"})


@route("getselectpostall")
def r_getselectpostall(b, p):
    user = b.plain_name(p.get("username", ""))
    r = b.db.execute("SELECT * FROM postals WHERE id=? AND user=?", (p.get("id", ""), user)).fetchone()
    if r is None:
        return jreply({"status": "error", "message": "کارت پستال پیدا نشد"})
    return jreply({"status": "success", "data": postal_row(r, full=True)})


@route("postal")
def r_postal_upload(b, p):
    names = {}
    try:
        for key in ("image1", "image2"):
            data, ext = decode_b64_image(p.get(key, ""))
            name = secrets.token_hex(8) + ext
            b.save_upload("postaluploads", name, data)
            names[key] = name
    except (ValueError, binascii.Error):
        return jreply({"status": False, "message": "invalid image"})
    return jreply({"status": True, "files": names})


def colour(value, default):
    return value if COLOUR_RE.match(value or "") else default


@route("sendpostal")
def r_sendpostal(b, p):
    user = b.plain_name(p.get("username", ""))
    g = lambda k: str(p.get(k, "") or "").strip()
    if not user or not g("imgback") or not g("imgheder"):
        return jreply({"status": False, "action": "none", "id": 0})
    vals = (g("imgback"), g("imgheder"), g("sub"), colour(g("subbg"), "#00000000"),
            colour(g("subtxt"), "#000000"), g("body"), colour(g("bodybg"), "#00000000"),
            colour(g("bodytxt"), "#000000"), g("music"))
    pid = g("id") or "0"
    if pid != "0":
        n = b.db.execute("UPDATE postals SET imgback=?, imgheader=?, sub=?, subback=?, subtxt=?, body=?, "
                         "bodyback=?, bodytext=?, music=? WHERE id=? AND user=?", vals + (pid, user)).rowcount
        if not n:
            return jreply({"status": False, "action": "update", "id": 0})
        return jreply({"status": True, "action": "update", "id": int(pid)})
    cur = b.db.execute("INSERT INTO postals (token, user, imgback, imgheader, sub, subback, subtxt, body, "
                       "bodyback, bodytext, music, date) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)",
                       (secrets.token_hex(6), user) + vals + (today_shamsi(),))
    return jreply({"status": True, "action": "insert", "id": cur.lastrowid})


@route("cartpostal")
def r_cartpostal(b, p):
    tok = p.get("token", "")
    paid_share = tok.startswith("SaL")
    r = b.db.execute("SELECT * FROM postals WHERE token=?", (tok[3:] if paid_share else tok,)).fetchone()
    if r is None:
        return hreply("<!doctype html><meta charset=utf-8><p>کارت پستال پیدا نشد</p>", 404)
    e = html.escape
    music = ('<audio controls autoplay src="%s"></audio>' % e(r["music"])) if r["music"] else ""
    return hreply(
        "<!doctype html><html dir=rtl><head><meta charset=utf-8><title>%s</title></head>"
        "<body style=\"background:url('%s') center/cover\"><img src=\"%s\" style=\"max-width:100%%\">"
        "<h1 style=\"background:%s;color:%s\">%s</h1><p style=\"background:%s;color:%s\">%s</p>%s"
        "</body></html>" % (e(r["sub"]), e(r["imgback"]), e(r["imgheader"]), e(r["subback"]), e(r["subtxt"]),
                            e(r["sub"]), e(r["bodyback"]), e(r["bodytext"]), e(r["body"]), music))


# ---- payments (billing stand-in) ----------------------------------------------------------------

@route("send_sale")
def r_send_sale(b, p):
    """Payment page for ZarinPall's WebView. A stand-in for the Zarinpal gateway: it records the
    attempt and always answers unpaid; it never grants a subscription."""
    plan = str(p.get("mon", "") or p.get("plan", "") or p.get("month", ""))
    who = p.get("user", "") or p.get("username", "")
    name = b.plain_name(who)
    plans = b.cat.get("plans", {})
    e = html.escape
    if plan not in plans:
        return hreply("<!doctype html><html dir=rtl><meta charset=utf-8><body><h2>طرح اشتراک نامعتبر است</h2>"
                      "<p>status: unpaid</p></body></html>")
    info = plans[plan]
    b.db.execute("INSERT INTO payments (user, plan, amount, status, at) VALUES (?,?,?,?,?)",
                 (name, plan, info.get("price", 0), "unpaid", time.time()))
    attempted = p.get("action") == "pay"
    msg = ("پرداخت انجام نشد. مبلغی از حساب شما کسر نشده است."
           if attempted else "برای پرداخت روی دکمه زیر بزنید.")
    return hreply(
        "<!doctype html><html dir=rtl lang=fa><head><meta charset=utf-8>"
        "<meta name=viewport content='width=device-width,initial-scale=1'><title>درگاه پرداخت</title></head>"
        "<body data-status=unpaid><h2>درگاه پرداخت (نسخه آزمایشی)</h2>"
        "<p>%s برای %s</p><p>مبلغ: %s تومان</p><p id=status>وضعیت: پرداخت نشده</p><p>%s</p>"
        "<form method=post><input type=hidden name=mon value='%s'><input type=hidden name=user value='%s'>"
        "<input type=hidden name=action value=pay><button type=submit>پرداخت</button></form></body></html>"
        % (e(info.get("title", "")), e(name or "-"), "{:,}".format(info.get("price", 0)), msg, e(plan), e(who)))


@route("okeye")
def r_okeye(b, p):
    """Return/verify page of the payment stand-in (strings.xml gives R.string.okeye a URL beside
    send_sale). Zarinpal calls back with Authority and Status; this gateway never takes money,
    so the answer is always unpaid and no subscription changes."""
    name = b.plain_name(p.get("user", "") or p.get("username", ""))
    row = b.db.execute("SELECT * FROM payments WHERE user=? ORDER BY id DESC LIMIT 1", (name,)).fetchone()
    plan = row["plan"] if row else ""
    return hreply("<!doctype html><html dir=rtl lang=fa><head><meta charset=utf-8><title>نتیجه پرداخت</title>"
                  "</head><body data-status=unpaid><h2>پرداخت ناموفق</h2><p id=status>unpaid</p>"
                  "<p>پرداختی برای %s%s ثبت نشد و اشتراکی فعال نشد.</p></body></html>"
                  % (html.escape(name or "-"), (" (طرح %s ماهه)" % html.escape(plan)) if plan else ""))


# ---- tier B (legacy screens), where cheap -----------------------------------------------------

def legacy_tracks(b, ms, con=None):
    rows = [b.track_row(m) for m in ms]
    return jreply(rows[:con] if con else rows)


def int_param(p, key, default):
    try:
        return int(p.get(key, default) or default)
    except ValueError:
        return default


@route("best_music")
def r_best_music(b, p):
    ms = sorted(b.music.values(), key=lambda m: int(b.track_row(m)["likers"]), reverse=True)
    return legacy_tracks(b, ms, int_param(p, "con", 50))


@route("day_music")
def r_day_music(b, p):
    return legacy_tracks(b, b.tracks_sorted(lambda m: "new" in m.get("lists", [])))


@route("all_music")
def r_all_music(b, p):
    con, t, sub, artist = int_param(p, "con", 150), p.get("type", ""), p.get("sub", "0"), p.get("artist", "")
    if sub == "5":
        q = norm_fa(artist)
        return jreply([b.artist_row(a) for a in b.artists if q in norm_fa(a["Artist"])][:con])
    ms = b.tracks_sorted(lambda m: t in ("", "همه") or m.get("type") == t)
    if sub == "6":
        a = next((x for x in b.artists if x["id"] == artist), None)
        ms = [m for m in ms if a and m["name"] == a["Artist"]]
    elif sub == "7":
        q = norm_fa(artist)
        ms = [m for m in ms if q and (q in norm_fa(m["album"]) or q in norm_fa(m["name"]))]
    elif sub == "2":
        ms.sort(key=lambda m: int(b.track_row(m)["likers"]), reverse=True)
    elif sub == "3":
        random.shuffle(ms)
    elif sub == "4":
        ms.sort(key=lambda m: int(b.track_row(m)["view"]))
    return legacy_tracks(b, ms, con)


@route("all_bookmark_music")
def r_all_bookmark_music(b, p):
    user = b.plain_name(p.get("username", ""))
    ids = [r[0] for r in b.db.execute("SELECT DISTINCT item FROM albums WHERE user=?", (user,))]
    return legacy_tracks(b, [b.music[i] for i in ids if i in b.music])


@route("mylike")
def r_mylike(b, p):
    ids = set(b.items_of("likes", b.plain_name(p.get("username", "")), "music"))
    return legacy_tracks(b, b.tracks_sorted(lambda m: m["id"] in ids))


@route("albom")
def r_albom(b, p):
    enc, item = p.get("username", ""), p.get("id", "")
    user = app_decrypt(enc)
    if not user or item not in b.music:
        return text("no")
    if not b.db.execute("DELETE FROM albums WHERE user=? AND item=?", (user, item)).rowcount:
        seq = b.db.execute("SELECT COALESCE(MAX(seq), 0) + 1 FROM albums").fetchone()[0]
        b.db.execute("INSERT INTO albums VALUES (?,?,?,?)", (user, "آلبوم پیش فرض", item, seq))
    return text(b.track_row(b.music[item])["comments"])


@route("bookmarkmove")
def r_bookmarkmove(b, p):
    enc, item = p.get("username", ""), p.get("id", "")
    user = app_decrypt(enc)
    f = b.films.get(item) or b.films_by_mid.get(item)
    if not user or f is None:
        return text("no")
    toggle(b, "bookmarks", user, "movies", str(f["id"]))
    return text(film_bookmarks_enc(b, f))


def film_bookmarks_enc(b, f):
    """The film's watch list as the older screens read it: encrypted names, each and a comma."""
    return "".join(app_encrypt(u) + "," for u in b.users_with("bookmarks", "movies", str(f["id"])))


@route("viewpost")
def r_viewpost(b, p):
    kind, item = KINDS.get(p.get("file", ""), ""), p.get("idpost", "")
    if not kind or not item_exists(b, kind, item):
        return text("no")
    b.bump(kind, item, "view")
    return text("ok")


@route("downloadcont")
def r_downloadcont(b, p):
    kind, item = KINDS.get(p.get("file", ""), ""), p.get("idpost", "")
    if not kind or not item_exists(b, kind, item):
        return text("no")
    b.bump(kind, item, "downloads")
    return text("ok")


@route("takhalof")
def r_takhalof(b, p):
    kind, item, msg = KINDS.get(p.get("file", ""), ""), p.get("id", ""), p.get("msg", "").strip()
    if not kind or not msg or not item_exists(b, kind, item):
        return text("no")
    b.db.execute("INSERT INTO reports (kind, item, msg) VALUES (?,?,?)", (kind, item, msg))
    return text("ok")


# ---- the older postcards (NewCart) --------------------------------------------------------------

@route("getcart")
def r_getcart(b, p):
    return jreply([{k: str(c[k]) for k in ("name", "back", "cat", "idname")} for c in b.cat.get("cartcategories", [])])


@route("send_cartpostall")
def r_send_cartpostall(b, p):
    u = b.user_enc(p.get("username", ""), p.get("token", ""))
    code = p.get("code", "")
    if u is None or not code:
        return text("no")
    mine = b.db.execute("SELECT user FROM carts WHERE code=?", (code,)).fetchone()
    if mine is not None and mine["user"] != u["name"]:
        return text("no")
    b.db.execute("INSERT OR REPLACE INTO carts VALUES (?,?,?,?,?,?,?,?)",
                 (code, u["name"], p.get("back", ""), p.get("sub", ""), p.get("massage", ""),
                  p.get("music", ""), p.get("icon", ""), p.get("gif", "")))
    return text("ok")


# --- Admin tools ---------------------------------------------------------------------------------
# The older version's admin screens (AdminMedia, opened from DashboardFragment through Admin_Menu):
# the admins admin.json names, the link queues the scrapers fill and the import screens take from,
# the tracks, artists and films they add to the catalogue (kept in state.db and put back at start),
# comment moderation, the reports list, and the three outside sites they scrape (outside_sites.py).


ADMIN_SCHEMA = """
CREATE TABLE IF NOT EXISTS admin_links (id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, link TEXT,
                                        date TEXT, item TEXT NOT NULL DEFAULT '', UNIQUE (kind, link));
CREATE TABLE IF NOT EXISTS admin_items (kind TEXT, id TEXT, data TEXT, PRIMARY KEY (kind, id));
CREATE TABLE IF NOT EXISTS admin_categories (category TEXT, hava TEXT, type TEXT,
                                             PRIMARY KEY (category, hava, type));
CREATE TABLE IF NOT EXISTS admin_reviewed (comment INTEGER PRIMARY KEY);
"""


def admin_setup(b, catalogue_path):
    with open(os.path.join(os.path.dirname(catalogue_path), "admin.json"), encoding="utf-8") as f:
        data = json.load(f)
    b.admins = set(data.get("admins", []))
    b.sites = outside_sites.Sites(data.get("sites", {}), os.path.join(b.data_dir, "sites"),
                                  generate_media_file)
    b.db.executescript(ADMIN_SCHEMA)
    for r in b.db.execute("SELECT * FROM admin_items ORDER BY rowid").fetchall():
        put_item(b, r["kind"], json.loads(r["data"]), save=False)


def put_item(b, kind, item, save=True):
    """Adds (or replaces) an imported track, film or artist in the catalogue the app lists."""
    if kind == "music":
        b.music[item["id"]] = item
    elif kind == "movies":
        b.films[str(item["id"])] = item
        b.films_by_mid[item["movie_id"]] = item
    else:
        b.artists = [a for a in b.artists if a["id"] != item["id"]] + [item]
    if save:
        b.db.execute("INSERT OR REPLACE INTO admin_items VALUES (?,?,?)",
                     (kind, str(item["id"]), json.dumps(item, ensure_ascii=False)))


def next_id(ids):
    return max([int(i) for i in ids if str(i).isdigit()] + [0]) + 1


def admin_of(b, p, key="username"):
    """The signed-in admin a call names (ENC username and token), else None."""
    u = b.user_enc(p.get(key, ""), p.get("token", ""))
    return u if u is not None and u["name"] in b.admins else None


def queue_link(b, p, kind):
    link = p.get("link", "").strip()
    if admin_of(b, p) is None or not link:
        return text("no")
    n = b.db.execute("INSERT OR IGNORE INTO admin_links (kind, link, date) VALUES (?,?,?)",
                     (kind, link, p.get("date", "") or today_shamsi())).rowcount
    return text("ok" if n else "duplicate")


@route("admin_send_link_1")
def r_admin_send_link(b, p):
    return queue_link(b, p, "music")


@route("linkweb")
def r_linkweb(b, p):
    return queue_link(b, p, "move")


def queued(b, kind, done, con):
    """Queue entries of kind, oldest first: those not imported yet (done False) or imported."""
    return b.db.execute("SELECT * FROM admin_links WHERE kind=? AND (item != '') = ? ORDER BY id LIMIT ?",
                        (kind, done, con)).fetchall()


@route("admin_one_music")
def r_admin_one_music(b, p):
    # ViewMusic and MusicBastaki: the queued pages not imported yet, oldest first.
    return jreply([{"id": str(r["id"]), "linkweb": r["link"], "tiket": r["date"]}
                   for r in queued(b, "music", False, int_param(p, "con", 1))])


@route("admin_music_edit")
def r_admin_music_edit(b, p):
    # Their "editpost" mode: the pages already imported; sending one again replaces its track.
    return jreply([{"id": str(r["id"]), "linkweb": r["link"], "tiket": r["date"]}
                   for r in queued(b, "music", True, int_param(p, "con", 150))])


@route("admin_one_vedio")
def r_admin_one_vedio(b, p):
    return jreply([{"id": str(r["id"]), "link": r["link"], "tiket": r["date"]}
                   for r in queued(b, "move", False, int_param(p, "con", 1))])


@route("music", "musicbastaki")
def r_admin_download(b, p):
    # music.php / musicbastaki.php: the server-side download of a scraped page's mp3s and cover
    # into foldermusic/ (cover as <token>.jpg), here copied from the stand-in's own outside-site
    # files; "no" for any other address.
    pairs = [(p.get("link", ""), p.get("name320", ""))] if "link" in p else \
        [(p.get("link128", ""), p.get("name128", "")), (p.get("link320", ""), p.get("name320", ""))]
    pairs.append((p.get("image", ""), p.get("token", "") + ".jpg"))
    files = [(b.sites.file_for_url(url), safe_file_name(name)) for url, name in pairs]
    if any(src is None or dst is None for src, dst in files):
        return text("no")
    for src, dst in files:
        with open(src, "rb") as f:
            b.save_upload("foldermusic", dst, f.read())
    return text("OK")


@route("sendmusics")
def r_sendmusics(b, p):
    # Publishes the track imported from queue entry id (a new one lists under the newest, and
    # under the best when best is "true"); sent again for the same entry, it replaces the track.
    q = b.db.execute("SELECT * FROM admin_links WHERE kind='music' AND id=?", (p.get("id", ""),)).fetchone()
    if admin_of(b, p) is None or q is None:
        return text("no")
    old = b.music.get(q["item"], {})
    lists = [x for x in old.get("lists", ["new"]) if x != "best"] + (["best"] if p.get("best") == "true" else [])
    m = dict(old, id=q["item"] or str(next_id(b.music)), name=p.get("name", "").strip(),
             album=p.get("album", "").strip(), image=p.get("image", ""), link128=p.get("link128", ""),
             link320=p.get("link320", ""), shear=p.get("shear", "").strip(), type=p.get("type", "").strip(),
             mood=p.get("cate", "").strip(), lists=lists, queue=q["id"], tiket=q["date"])
    for k in ("likers", "view", "downloads"):
        m.setdefault(k, 0)
    put_item(b, "music", m)
    b.db.execute("UPDATE admin_links SET item=? WHERE id=?", (m["id"], q["id"]))
    return text("ok")


@route("artist")
def r_artist_add(b, p):
    # artist.php: the imported track's singer joins the artists, its image the track's cover.
    name, image = p.get("name", "").strip(), safe_file_name(p.get("image", ""))
    if not name or image is None:
        return text("no")
    if not any(a["Artist"] == name for a in b.artists):
        put_item(b, "artist", {"id": str(next_id(a["id"] for a in b.artists)), "Artist": name,
                               "image": "Android/foldermusic/" + image, "type": p.get("type", "")})
    return text("ok")


@route("sendcategory")
def r_sendcategory(b, p):
    b.db.execute("INSERT OR IGNORE INTO admin_categories VALUES (?,?,?)",
                 (p.get("category", "").strip(), p.get("hava", "").strip(), p.get("type", "")))
    return text("ok")


def imported_rows(b, con, cat=False):
    """Imported tracks, newest first, as the admin lists read them: media as foldermusic names."""
    rows = []
    for m in b.tracks_sorted(lambda m: "queue" in m)[:con]:
        row = b.track_row(m)
        for k in ("image", "link128", "link320"):
            row[k] = urllib.parse.unquote(urllib.parse.urlsplit(row[k]).path.rsplit("/", 1)[-1])
        if cat:  # MusicBastaki/ViewMusic "cat" mode sends the row's id back to sendmusics
            row.update(id=str(m["queue"]), tiket=m.get("tiket", ""))
        rows.append(row)
    return jreply(rows)


@route("admin_link_music")
def r_admin_link_music(b, p):
    return imported_rows(b, int_param(p, "con", 150))


@route("admin_music_cat")
def r_admin_music_cat(b, p):
    return imported_rows(b, int_param(p, "con", 300), cat=True)


@route("sendmoves")
def r_sendmoves(b, p):
    # ViewVedio publishes the film it read from queue entry idadmin; token is the admin's. Its
    # poster comes with sendimagevedio.
    admin = b.db.execute("SELECT name FROM users WHERE token=? AND token != ''", (p.get("token", ""),)).fetchone()
    q = b.db.execute("SELECT * FROM admin_links WHERE kind='move' AND item='' AND id=?",
                     (p.get("idadmin", ""),)).fetchone()
    if admin is None or admin["name"] not in b.admins or q is None:
        return text("no")
    fid = next_id(b.films)
    mid = next("m%d" % n for n in range(1000 + fid, 10 ** 6) if "m%d" % n not in b.films_by_mid)
    year = p.get("year", "").strip()
    put_item(b, "movies", {
        "id": fid, "movie_id": mid, "namefa": p.get("title", "").strip(), "nameeng": p.get("links", "").strip(),
        "type": "movie", "genre": p.get("genre", "").strip(), "year": int(year) if year.isdigit() else year,
        "country": p.get("country", "").strip(), "star": p.get("star", "").strip(), "image": "",
        "sub": p.get("sub", "").strip(), "production": p.get("production", "").strip(),
        "triler": p.get("triler", "").strip(), "time": p.get("time", "").strip(), "count": p.get("imdb", "").strip(),
        "view": 0, "likers": 0, "overmove": "", "date": today_shamsi(), "duble": "", "files": [],
        "link": q["link"]})
    b.db.execute("UPDATE admin_links SET item=? WHERE id=?", (str(fid), q["id"]))
    return text("ok")


@route("sendimagevedio")
def r_sendimagevedio(b, p):
    # The poster on a scraped film page, stored as folderimage/<name>.<ext> (from the stand-in's
    # own outside-site files) and shown for the films published from that page.
    src, name = b.sites.file_for_url(p.get("image", "")), safe_file_name(p.get("name", ""))
    if src is None or name is None:
        return text("no")
    name += os.path.splitext(src)[1]
    with open(src, "rb") as f:
        b.save_upload("folderimage", name, f.read())
    pages = b.sites.pages_showing(p["image"])
    for f in list(b.films.values()):
        if f.get("link") in pages:
            put_item(b, "movies", dict(f, image=name))
    return text("ok")


@route("admin_all_comment")
def r_admin_all_comment(b, p):
    # Comments go out at once (send_comment); this lists those the admin has not yet published or
    # deleted, newest first.
    rows = b.db.execute("SELECT * FROM comments WHERE id NOT IN (SELECT comment FROM admin_reviewed) "
                        "ORDER BY id DESC").fetchall() if admin_of(b, p) else []
    if not rows:
        return text("no")
    return jreply([{"id": str(r["id"]), "idpost": r["item"], "username": app_encrypt(r["user"]),
                    "comment": r["comment"], "stu": r["stu"], "file": r["kind"]} for r in rows])


@route("admin_stu_comment")
def r_admin_stu_comment(b, p):
    # A comment (it carries idpost): stu "true" publishes it ("ok"), "" deletes it ("delet"). A
    # report (no idpost): either button closes it ("delet").
    if admin_of(b, p) is None:
        return text("no")
    if "idpost" not in p:
        n = b.db.execute("DELETE FROM reports WHERE id=?", (p.get("id", ""),)).rowcount
        return text("delet" if n else "no")
    c = b.db.execute("SELECT id FROM comments WHERE id=? AND item=?", (p.get("id", ""), p["idpost"])).fetchone()
    if c is None:
        return text("no")
    if p.get("stu") == "true":
        b.db.execute("UPDATE comments SET stu='true' WHERE id=?", (c["id"],))
        b.db.execute("INSERT OR IGNORE INTO admin_reviewed VALUES (?)", (c["id"],))
        return text("ok")
    b.db.execute("DELETE FROM comments WHERE id=?", (c["id"],))
    return text("delet")


@route("admin_all_takhalof")
def r_admin_all_takhalof(b, p):
    rows = b.db.execute("SELECT * FROM reports ORDER BY id DESC").fetchall() if admin_of(b, p) else []
    out = {"posts": [], "music": []}
    for r in rows:
        if r["kind"] in ("Posts", "music"):
            out[r["kind"].lower()].append({"id": str(r["id"]), "takhalof": r["msg"]})
    return jreply(out) if out["posts"] or out["music"] else text("no")


@route("admin_edit_vedio")
def r_admin_edit_vedio(b, p):
    # Admin_edit_Vedio: every user's post, newest first, as my_all_post gives a user's own; its
    # adapter edits and deletes them through edit_sub and deletpost.
    if admin_of(b, p) is None:
        return text("no")
    rows = [post_row(b, x) for x in b.posts()]
    return jreply(sorted(rows, key=lambda r: int(r["id"]) if str(r["id"]).isdigit() else 0, reverse=True))


# ---- test-only paths (never called by the app) --------------------------------------------------

def r_test_subscription(b, p):
    """TEST-ONLY: sets a user's subscription end date (Solar Hijri yyyy/MM/dd). The payment
    stand-in never grants one; tests use this to exercise the subscribed paths."""
    name = b.plain_name(p.get("user", "") or p.get("username", ""))
    end = p.get("end", "") or p.get("date", "")
    if not (end == "" or DATE_RE.match(end)):
        return text("bad end date (want yyyy/MM/dd, Solar Hijri, or empty to clear)", 400)
    u = b.user_by_name(name)
    if u is None:
        return text("no such user", 404)
    b.db.execute("UPDATE users SET sub_end=? WHERE id=?", (end, u["id"]))
    return text("ok")


def r_test_outbox(b, p):
    """TEST-ONLY: the SMS texts this stand-in would have sent (OTP codes, temporary passwords)."""
    phone = p.get("phone", "")
    rows = b.db.execute("SELECT * FROM outbox WHERE ?='' OR phone=? ORDER BY id", (phone, phone)).fetchall()
    return jreply([{"phone": r["phone"], "text": r["text"], "at": r["at"]} for r in rows])


TEST_ROUTES = {"/__test__/subscription": ("POST", r_test_subscription),
               "/__test__/outbox": ("GET", r_test_outbox)}


def r_test_media_delay(b, p):
    """TEST-ONLY: a slow network: media files are answered after this many seconds (0 = at once),
    so a test can cancel a download while it is still running."""
    try:
        b.media_delay = max(0.0, float(p.get("seconds", "0") or 0))
    except ValueError:
        return text("bad seconds", 400)
    return text("ok")


TEST_ROUTES["/__test__/media_delay"] = ("POST", r_test_media_delay)


# ---- pages opened in a browser / shared ---------------------------------------------------------

def page_for(b, path):
    e = html.escape
    if path == "/" or path == "":
        return hreply("<!doctype html><html dir=rtl><meta charset=utf-8><title>مدیا کده</title>"
                      "<body><h1>مدیا کده</h1><p><a href=\"/app.html\">دانلود برنامه</a></p></body></html>")
    if path.endswith("/app.html") or path == "/app.html":
        return hreply("<!doctype html><html dir=rtl><meta charset=utf-8><title>مدیا کده</title>"
                      "<body><h1>دانلود مدیا کده</h1><p>نسخه %s</p></body></html>"
                      % e(str(b.cat.get("settings", {}).get("version", ""))))
    m = re.match(r"^/music/([^/]+)(/.*)?$", path)
    if m and m.group(1) in b.music:
        t = b.track_row(b.music[m.group(1)])
        return hreply("<!doctype html><html dir=rtl><meta charset=utf-8><title>%s</title><body><h1>%s</h1>"
                      "<h2>%s</h2><img src=\"%s\"><audio controls src=\"%s\"></audio><pre>%s</pre></body></html>"
                      % (e(t["album"]), e(t["album"]), e(t["name"]), e(t["image"]), e(t["link128"]), e(t["shear"])))
    m = re.match(r"^/video/movie/([^/]+)(/.*)?$", path)
    if m and m.group(1) in b.films_by_mid:
        f = b.films_by_mid[m.group(1)]
        return hreply("<!doctype html><html dir=rtl><meta charset=utf-8><title>%s</title><body><h1>%s</h1>"
                      "<p>%s</p><img src=\"%s\"></body></html>"
                      % (e(f["namefa"]), e(f["namefa"]), e(f.get("sub", "")), e(b.media_url(f.get("image", "")))))
    return None


STATIC_ALIASES = [("/Android/imaheuser/", "/Android/imageuser/")]
CTYPES = {".png": "image/png", ".jpg": "image/jpeg", ".jpeg": "image/jpeg", ".gif": "image/gif",
          ".webp": "image/webp", ".mp3": "audio/mpeg", ".wav": "audio/wav", ".mp4": "video/mp4",
          ".html": "text/html; charset=utf-8"}


def static_file(b, path):
    for old, new in STATIC_ALIASES:
        if path.startswith(old):
            path = new + path[len(old):]
    m = re.match(r"^/Android/users/ImageProfil/(.+?)(\.png|\.jpg)?$", path)
    if m:
        path = "/Android/imageuser/" + m.group(1) + ".jpg"
    if not path.startswith("/Android/"):
        return None
    parts = [x for x in path.split("/") if x]
    if any(x in (".", "..") or "\x00" in x for x in parts):
        return None
    full = os.path.join(b.www, *parts)
    return full if os.path.isfile(full) else None


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "MediaKadehStub/1.0"
    backend = None      # set in main
    quiet = False

    def log_message(self, fmt, *args):
        if not self.quiet:
            sys.stderr.write("%s %s\n" % (self.log_date_time_string(), fmt % args))

    def read_body(self):
        te = self.headers.get("Transfer-Encoding", "").lower()
        if "chunked" in te:
            out = bytearray()
            while True:
                line = self.rfile.readline().strip()
                size = int(line.split(b";")[0] or b"0", 16)
                if size == 0:
                    while self.rfile.readline().strip():
                        pass
                    return bytes(out)
                out += self.rfile.read(size)
                self.rfile.readline()
        n = int(self.headers.get("Content-Length", "0") or 0)
        return self.rfile.read(n) if n > 0 else b""

    def params(self, query, body):
        p = {}
        for k, v in urllib.parse.parse_qsl(query, keep_blank_values=True, encoding="utf-8", errors="replace"):
            p[k] = v
        ctype = self.headers.get("Content-Type", "").lower()
        if body:
            stripped = body.lstrip()
            if "json" in ctype or stripped[:1] in (b"{", b"["):
                try:
                    obj = json.loads(body.decode("utf-8"))
                    if isinstance(obj, dict):
                        for k, v in obj.items():
                            p[k] = v if isinstance(v, str) else ("" if v is None else json.dumps(v) if
                                                                 isinstance(v, (dict, list)) else str(v))
                except (ValueError, UnicodeDecodeError):
                    pass
            elif "multipart/form-data" in ctype:
                # the boundary quoted, so one such as Add_Post's "*****" parses
                m = re.search(r'boundary="?([^";]+)', self.headers.get("Content-Type", ""))
                msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
                    b'Content-Type: multipart/form-data; boundary="' + (m.group(1) if m else "").encode("latin-1")
                    + b'"\r\n\r\n' + body)
                for part in msg.iter_parts():
                    name = part.get_param("name", header="content-disposition")
                    if name:
                        payload = part.get_payload(decode=True) or b""
                        fn = part.get_filename()
                        p[name] = payload if fn else payload.decode("utf-8", "replace")
                        if fn:
                            p[name + "__filename"] = fn
            else:
                for k, v in urllib.parse.parse_qsl(body.decode("utf-8", "replace"), keep_blank_values=True,
                                                   encoding="utf-8", errors="replace"):
                    p[k] = v
        return p

    def send(self, r, head=False):
        self.send_response(r.status)
        self.send_header("Content-Type", r.ctype)
        self.send_header("Content-Length", str(len(r.body)))
        for k, v in r.headers.items():
            self.send_header(k, v)
        self.end_headers()
        if not head:
            self.wfile.write(r.body)

    def send_static(self, full, head):
        if getattr(self.backend, "media_delay", 0) and not head:
            time.sleep(self.backend.media_delay)
        size = os.path.getsize(full)
        ctype = CTYPES.get(os.path.splitext(full)[1].lower(), "application/octet-stream")
        start, end, status = 0, size - 1, 200
        rng = self.headers.get("Range", "")
        m = re.match(r"^bytes=(\d*)-(\d*)$", rng.strip())
        if m and size:
            if m.group(1):
                start = int(m.group(1))
                end = min(int(m.group(2)), size - 1) if m.group(2) else size - 1
            elif m.group(2):
                start = max(0, size - int(m.group(2)))
            if start > end or start >= size:
                self.send_response(416)
                self.send_header("Content-Range", "bytes */%d" % size)
                self.send_header("Content-Length", "0")
                self.end_headers()
                return
            status = 206
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Accept-Ranges", "bytes")
        self.send_header("Content-Length", str(end - start + 1))
        if status == 206:
            self.send_header("Content-Range", "bytes %d-%d/%d" % (start, end, size))
        self.end_headers()
        if not head:
            with open(full, "rb") as f:
                f.seek(start)
                self.wfile.write(f.read(end - start + 1))

    def handle_any(self, head=False):
        split = urllib.parse.urlsplit(self.path)
        path = urllib.parse.unquote(split.path, encoding="utf-8", errors="replace")
        body = self.read_body()
        b = self.backend
        try:
            site = b.sites.answer(self.headers.get("Host", ""), path)  # the scraped sites' stand-ins
            if site is not None:
                return self.send_static(site, head) if isinstance(site, str) else self.send(hreply(site[1], site[0]), head)
            if path in TEST_ROUTES:
                method, fn = TEST_ROUTES[path]
                if self.command not in (method, "HEAD") and not (method == "POST" and self.command == "PUT"):
                    return self.send(text("use %s" % method, 405), head)
                with b.lock:
                    r = fn(b, self.params(split.query, body))
                    b.db.commit()
                return self.send(r, head)
            full = static_file(b, path)
            if full and self.command in ("GET", "HEAD"):
                return self.send_static(full, head)
            seg = path.rstrip("/").rsplit("/", 1)[-1]
            key = re.sub(r"\.php$", "", seg).lower()
            fn = ROUTES.get(key)
            if fn is not None and head:
                return self.send(text("", 405), head)  # HEAD must not run a handler (toggles etc.)
            if fn is not None:
                p = self.params(split.query, body)
                with b.lock:
                    try:
                        r = fn(b, p)
                        b.db.commit()
                    except Exception:
                        b.db.rollback()
                        raise
                return self.send(r, head)
            with b.lock:
                page = page_for(b, path)
            if page is not None:
                return self.send(page, head)
            if path.startswith("/Android/"):
                return self.send(text("not found", 404), head)
            return self.send(text("unknown path: " + path, 404), head)
        except Exception as ex:  # keep serving; tell the caller
            import traceback
            traceback.print_exc()
            return self.send(text("server error: %s" % ex, 500), head)

    def do_GET(self):
        self.handle_any()

    def do_POST(self):
        self.handle_any()

    def do_PUT(self):
        self.handle_any()

    def do_HEAD(self):
        self.handle_any(head=True)


class StubServer(ThreadingHTTPServer):
    daemon_threads = True
    allow_reuse_address = True


def main(argv=None):
    ap = argparse.ArgumentParser(description="Backend stand-in for the Media Kadeh app (see top of file).")
    ap.add_argument("--bind", default="127.0.0.1")
    ap.add_argument("--http-port", type=int, default=80, help="0 disables http")
    ap.add_argument("--https-port", type=int, default=443, help="0 disables https")
    ap.add_argument("--data-dir", default=None, help="state.db and media live here (default: a new temp dir)")
    ap.add_argument("--catalogue", default=os.path.join(HERE, "catalogue.json"))
    ap.add_argument("--cert", default=os.path.join(HERE, "certs", "cert.pem"))
    ap.add_argument("--key", default=os.path.join(HERE, "certs", "key.pem"))
    ap.add_argument("--media-base", default="https://dl.app-backend.example",
                    help="scheme://host the media URLs it hands out point at (one of the app's hosts)")
    ap.add_argument("--quiet", action="store_true", help="no per-request log lines")
    a = ap.parse_args(argv)

    data_dir = a.data_dir or tempfile.mkdtemp(prefix="mediakadeh-stub-")
    os.makedirs(data_dir, exist_ok=True)
    backend = Backend(data_dir, a.catalogue, a.media_base)
    Handler.backend = backend
    Handler.quiet = a.quiet

    servers = []
    if a.http_port:
        servers.append(("http", StubServer((a.bind, a.http_port), Handler)))
    if a.https_port:
        if not (os.path.exists(a.cert) and os.path.exists(a.key)):
            sys.exit("no certificate at %s / %s: run setup.sh first" % (a.cert, a.key))
        ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        ctx.load_cert_chain(a.cert, a.key)
        s = StubServer((a.bind, a.https_port), Handler)
        # handshake in the handler thread, not in accept()
        s.socket = ctx.wrap_socket(s.socket, server_side=True, do_handshake_on_connect=False)
        servers.append(("https", s))
    if not servers:
        sys.exit("both listeners disabled")
    for _, s in servers:
        threading.Thread(target=s.serve_forever, daemon=True).start()
    desc = " ".join("%s=%s:%d" % (n, a.bind, s.server_address[1]) for n, s in servers)
    print("READY %s data=%s media=%d generated" % (desc, data_dir, backend.generated), flush=True)

    def on_term(signum, frame):
        raise KeyboardInterrupt
    signal.signal(signal.SIGTERM, on_term)
    try:
        while True:
            time.sleep(1)  # a SIGTERM taken by a listener thread is only acted on once this returns
    except KeyboardInterrupt:
        pass
    finally:
        for _, s in servers:
            s.shutdown()


if __name__ == "__main__":
    main()
