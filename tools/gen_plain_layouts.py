#!/usr/bin/env python3
"""Generate plain data-binding layout XMLs (what a data-binding build leaves after stripping <layout>/<data>) from the
per-layout descriptions in shared/map/layouts/<layout>.txt and the app's binding classes.

Each generated layout has exactly what the binding's mapBindings() needs:
  * the root element (class of slot 0) with android:tag="layout/<name>_0";
  * every slot found by tag: an element of the cast class with android:tag="binding_<slot>";
  * every slot found by id (sViewsWithIds): an element with that android:id and no tag;
  * every include: <include layout="@layout/X"/> as a direct child of the slot the include table names.
Everything else (sizes, constraints, styles, texts, the real nesting of non-include views) is NOT known and is left
to a person: all other views are direct children of the root (in a ConstraintLayout they overlap until constrained).

Options:
  --field-ids     also give tagged views and includes an android:id derived from the base field name
                  (titleView -> title_view); a real generated base only has public fields for views with ids, so
                  this usually restores the original id. Skipped where it would clash with an explicit id.
  --ids FILE      overlay TSV "layout<TAB>slot<TAB>id" for ids the app needs that no description can derive
                  (e.g. sfp_input_field 0 til_input_field_sfp; main_activity 0 container); a row
                  "layout<TAB>+<TAB>id<TAB>Class" adds an untagged view with that id (a view the app finds by id
                  that no binding slot holds).
  --design        a plain readable arrangement instead of the bare skeleton: the views of a ConstraintLayout in one
                  column (each below the previous one), of other containers in a vertical LinearLayout, sizes by
                  class (images 16:9 or icon size on a grey placeholder, dividers 1dp, pagers/players 200dp).
                  Tags, ids and the include positions are the same as without it.
A layout file in --out whose first lines lack the GENERATED marker was designed by hand and is not overwritten.

Usage: gen_plain_layouts.py --map DIR --src DIR --out DIR [--field-ids] [--ids FILE] [layout ...]  (no layout: all)
"""
import argparse
import os
import re
import sys

FRAMEWORK = {  # simple names LayoutInflater resolves without a package (android.widget., android.view., android.webkit.)
    'View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView', 'TextView', 'EditText', 'Button', 'ImageView',
    'ImageButton', 'CheckBox', 'RadioButton', 'RadioGroup', 'Switch', 'ToggleButton', 'ProgressBar', 'SeekBar',
    'RatingBar', 'Spinner', 'LinearLayout', 'FrameLayout', 'RelativeLayout', 'TableLayout', 'TableRow', 'GridLayout',
    'ScrollView', 'HorizontalScrollView', 'ListView', 'GridView', 'Space', 'VideoView', 'WebView', 'CheckedTextView',
    'AutoCompleteTextView', 'NumberPicker', 'SearchView', 'Toolbar',
}
HELPERS = {'Guideline', 'Group', 'Barrier'}
TEXTS = {'TextView', 'MaterialTextView', 'CustomTextView', 'ScrollableTextView', 'CheckedTextView', 'EditText',
         'TextInputEditText', 'AutoCompleteTextView', 'TextInputLayout', 'OtpInputField'}
FULL_WIDTH = {'RecyclerView', 'TabLayout', 'SafeTabLayout', 'BottomNavigationView', 'SeekBar', 'ConstraintLayout',
              'LinearLayout', 'FrameLayout', 'RelativeLayout', 'CardView', 'MaterialCardView', 'ShimmerFrameLayout',
              'SwipeRefreshLayout', 'ScrollView', 'NestedScrollView', 'HorizontalScrollView', 'View'}
BOTTOM_BAR = {'MaterialButton', 'Button', 'MaterialCardView', 'FloatingActionButton', 'ScrollToTopBottom'}
MEDIA = {'ViewPager2', 'AutoScrollPager', 'PlayerView', 'CustomVideoView', 'VideoView'}
ICON_WORDS = re.compile(r'icon|^ic_|_ic_|arrow|close|cross|back|forward|logo|check|heart|wish|star|share|search|'
                        r'cart|bag|delete|edit|plus|minus|info|dot|right|left|button|btn|flag|badge|tick|timeline',
                        re.I)
PLACEHOLDER = '#FFE0E0E0'  # grey behind images until (and unless) one is loaded
DIVIDER = '#FFD6D6D6'
TEXT = '#FF212121'  # dark text on the light theme's white


def size_of(simple, name, is_root, has_kids):
    """(width, height, extra attributes) of a view: width 'fill'/'wrap'/'Ndp', height 'wrap'/'Ndp'/'ratio'."""
    if simple in HELPERS:
        return 'wrap', 'wrap', (['android:orientation="horizontal"'] if simple == 'Guideline' else [])
    if simple in TEXTS:
        return 'fill', 'wrap', (['android:padding="4dp"', 'android:textColor="%s"' % TEXT]
                                if simple.endswith('TextView') else [])
    if simple == 'ImageButton':
        return '48dp', '48dp', ['android:scaleType="centerInside"', 'android:background="%s"' % PLACEHOLDER]
    if simple == 'CircleImageView':
        return '56dp', '56dp', ['android:src="@android:color/darker_gray"']
    if simple in ('ImageView', 'PhotoView'):
        if ICON_WORDS.search(name or '') and not is_root:
            return '32dp', '32dp', ['android:scaleType="fitCenter"', 'android:background="%s"' % PLACEHOLDER]
        return 'fill', 'ratio', ['android:scaleType="centerCrop"', 'android:background="%s"' % PLACEHOLDER]
    if simple in MEDIA:
        return 'fill', 'ratio', ['android:background="#FF303030"']
    if simple == 'WebView':
        return 'fill', '300dp', []
    if simple == 'View' and not has_kids:
        return 'fill', '1dp', ['android:background="%s"' % DIVIDER]
    if simple in FULL_WIDTH or has_kids:
        return 'fill', 'wrap', []
    return 'wrap', 'wrap', []


def placement(w, h, parent, prev, simple='', role=None, below=None):
    """Layout attributes for a view of size (w, h) in its parent: 'root', 'cl' (one column of ConstraintLayout
    children, each below prev), 'helper' (a ConstraintLayout helper: not placed), 'll' or 'other'. In a page, role
    'fill' is the list that takes the height left (between prev and the view below, else the bottom), role 'bottom'
    a view of the bar at the bottom (above the view below, else at the bottom)."""
    if parent == 'helper':
        return ['android:layout_width="wrap_content"', 'android:layout_height="wrap_content"']
    if role == 'fill':
        h = 'match'
    if parent == 'cl':
        attrs = ['android:layout_width="%s"' % ('0dp' if w == 'fill' else 'wrap_content' if w == 'wrap' else w),
                 'android:layout_height="%s"' % ('0dp' if h in ('ratio', 'match') else 'wrap_content' if h == 'wrap'
                                                 else h)]
        if h == 'ratio':
            attrs.append('app:layout_constraintDimensionRatio="16:9"')
        attrs += ['app:layout_constraintStart_toStartOf="parent"', 'app:layout_constraintEnd_toEndOf="parent"',
                  'app:layout_constraintHorizontal_bias="0"']
        if role != 'bottom':
            attrs.append('app:layout_constraintTop_toBottomOf="@id/%s"' % prev if prev
                         else 'app:layout_constraintTop_toTopOf="parent"')
        if role:
            attrs.append('app:layout_constraintBottom_toTopOf="@+id/%s"' % below if below
                         else 'app:layout_constraintBottom_toBottomOf="parent"')
        if simple and simple not in MEDIA and simple != 'View':
            attrs += ['android:layout_marginStart="8dp"', 'android:layout_marginEnd="8dp"',
                      'android:layout_marginTop="4dp"']
        return attrs
    width = 'match_parent' if w == 'fill' or parent == 'root' else 'wrap_content' if w == 'wrap' else w
    height = '160dp' if h == 'ratio' else 'wrap_content' if h == 'wrap' else 'match_parent' if h == 'match' else h
    if role == 'fill' and parent == 'll':
        return ['android:layout_width="%s"' % width, 'android:layout_height="0dp"', 'android:layout_weight="1"']
    return ['android:layout_width="%s"' % width, 'android:layout_height="%s"' % height]


ROW = re.compile(r'^(\d+) \| ([^|]+?) \| (\S+) \| (root tag|tag|id \(sViewsWithIds\)|include) \| (.*)$')


def snake(name):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name).lower()


def parse(path):
    text = open(path, encoding='utf-8').read()
    name = re.search(r'^# layout (\S+)', text, re.M).group(1)
    impls = []
    for block in re.split(r'\n(?=impl: )', text)[1:]:
        head = re.match(r"impl: (\S+)\s+\((\S+)\).*?android:tag=\"([^\"]+)\"", block)
        rows = []
        for line in block.splitlines():
            m = ROW.match(line)
            if m:
                rows.append(dict(slot=int(m.group(1)), cls=m.group(2), field=m.group(3), kind=m.group(4),
                                 what=m.group(5)))
        impls.append(dict(cls=head.group(1), file=head.group(2), tag=head.group(3), rows=rows))
    notes = re.findall(r'^(other R\.id used in impl: .*|app lookup requirement: .*)$', text, re.M)
    return name, impls, notes


def resolver(src_dirs):
    cache = {}

    def sources(cls_file):
        for d in src_dirs:
            p = os.path.join(d, cls_file)
            if os.path.exists(p):
                return open(p, encoding='utf-8').read()
        return ''

    def resolve(simple, impl_file, base_file):
        if simple in FRAMEWORK:
            return simple
        key = (simple, impl_file)
        if key not in cache:
            fq = None
            for text in (sources(impl_file), sources(base_file)):
                m = re.search(r'^import\s+([\w.]+\.' + re.escape(simple) + r')\s*;', text, re.M) \
                    or re.search(r'\b((?:[a-z]\w*\.)+' + re.escape(simple) + r')\b', text)
                if m:
                    fq = m.group(1)
                    break
            cache[key] = fq or simple
        return cache[key]
    return resolve


def generate(name, impls, notes, resolve, base_file, field_ids, overlay, manifest, extras=(), design=False,
             page=False):
    impl = next((i for i in impls if i['tag'].startswith('layout/')), impls[0])
    rows = {r['slot']: r for r in impl['rows']}
    explicit_ids = {re.search(r'@\+id/(\w+)', r['what']).group(1)
                    for r in impl['rows'] if r['kind'].startswith('id')}
    explicit_ids |= set(overlay.values())
    children = {}  # parent slot -> [slots]
    parent_of = {}
    for r in impl['rows']:
        if r['slot'] == 0:
            continue
        parent = 0
        if r['kind'] == 'include':
            parent = int(re.search(r'view at index (\d+)', r['what']).group(1))
        children.setdefault(parent, []).append(r['slot'])
        parent_of[r['slot']] = parent
    used_ids = set()

    assigned = {}

    def element_id(r):
        if r['slot'] not in assigned:
            assigned[r['slot']] = derive_id(r)
        return assigned[r['slot']]

    def derive_id(r):
        if r['slot'] in overlay:
            return overlay[r['slot']]
        if r['kind'].startswith('id'):
            return re.search(r'@\+id/(\w+)', r['what']).group(1)
        if field_ids and r['field'].startswith('base.'):
            candidate = snake(r['field'][5:])
            if candidate not in explicit_ids and candidate not in used_ids:
                return candidate
        return None

    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<!-- GENERATED by tools/gen_plain_layouts.py from shared/map/layouts/%s.txt (impl %s). %s -->'
           % (name, impl['cls'], 'Plain arrangement (option design): tags, ids and include positions are what the binding '
              'needs, the rest may be redesigned by hand.' if design else
              'Binding skeleton only: sizes, constraints and styles are to be designed.')]
    if len(impls) > 1:
        out.append('<!-- the mapper also accepts %s; only res/layout/ is generated -->'
                   % ', '.join(i['tag'] for i in impls if i is not impl))
    for n in notes:
        out.append('<!-- %s%s -->' % ('' if design else 'TODO ', n.replace('--', '- -')))

    moved = set()  # views put into another view than the root by design
    in_refresh = set()  # the list put into the pull-to-refresh of a page
    for n, (extra_id, extra_cls) in enumerate(extras):
        key = 'extra%d' % n
        rows[key] = dict(slot=key, cls=extra_cls, field='', kind='extra', what='@+id/' + extra_id)
        children.setdefault(0, []).append(key)

    page_parts = {}  # root kids of a page: slot -> 'fill' / 'bottom'; the list nested in the pull-to-refresh
    if design and page:
        kids0 = children.get(0, [])
        simple_of = {k: rows[k]['cls'].split('.')[-1] for k in kids0 if rows.get(k, {}).get('kind') != 'include'}
        srl = [k for k in kids0 if simple_of.get(k) == 'SwipeRefreshLayout']
        lists = [k for k in kids0 if simple_of.get(k) in ('RecyclerView', 'WebView', 'ScrollView')]
        if srl and lists and lists[0] not in children:
            children[srl[0]] = [lists[0]]
            kids0.remove(lists[0])
            moved.add(lists[0])
            in_refresh.add(lists[0])
        fill = (srl or lists)[:1]
        bottom = [k for k in kids0 if simple_of.get(k) in BOTTOM_BAR]
        if fill:
            page_parts[fill[0]] = 'fill'
        for k in bottom:
            page_parts[k] = 'bottom'
        children[0] = [k for k in kids0 if k not in page_parts] + fill + bottom

    root_cls = rows[0]['cls'].split('.')[-1] if 0 in rows else ''
    if design and not page and not root_cls.endswith('ConstraintLayout') and root_cls != 'LinearLayout':
        # A frame-like root (shimmer, card, scroll view) with several views: the first empty ConstraintLayout among
        # them holds the others (as such layouts are built), else they go into a vertical LinearLayout.
        kids0 = children.get(0, [])
        plain = [k for k in kids0 if rows.get(k, {}).get('kind') != 'include']
        host = next((k for k in plain if rows[k]['cls'].endswith('ConstraintLayout') and k not in children), None)
        if host is not None and len(plain) > 1:
            children[host] = [k for k in plain if k != host]
            moved.update(children[host])
            children[0] = [k for k in kids0 if k not in children[host]]

    def ids_for_column(k):
        """The id of a ConstraintLayout child (placed, and ConstraintSet.clone'd, by id): its own or slot_N."""
        r = rows[k]
        own = r['what'][5:] if r['kind'] == 'extra' else element_id(r)
        return own or 'slot_%s' % k

    def emit(slot, depth, is_root, parent='root', prev=None):
        """Writes one element (and its children); returns its id (for the next view of a column) or None."""
        r = rows.get(slot)
        pad = '  ' * depth
        if r is None:
            out.append('%s<!-- TODO slot %d missing from the description -->' % (pad, slot))
            return prev
        if r['kind'] == 'include':
            layout = re.search(r'layout="@layout/(\w+)"', r['what']).group(1)
            manifest.append((name, len(impl['rows']), slot, 'include', layout, '', parent_of[slot]))
            attrs = ['layout="@layout/%s"' % layout]
            i = element_id(r)
            if i:
                used_ids.add(i)
                attrs.insert(0, 'android:id="@+id/%s"' % i)
            if design:
                attrs += placement('fill', 'wrap', parent, prev)
            out.append('%s<include %s/>' % (pad, ' '.join(attrs)))
            return i or prev
        cls = r['cls']
        if cls in ('?', '(never read)'):
            out.append('%s<!-- TODO slot %d is never cast by the impl: root class unknown, FrameLayout chosen -->'
                       % (pad, slot))
            cls = 'FrameLayout'
        tag = resolve(cls, impl['file'], base_file)
        if r['kind'] == 'extra':
            i = r['what'][5:]
        else:
            manifest.append((name, len(impl['rows']), slot, r['kind'].split(' ')[0], tag,
                             element_id(r) if r['kind'].startswith('id') else '', 0))
            i = element_id(r)
        simple = tag.split('.')[-1]
        if design and not i and parent in ('cl', 'helper'):
            i = ids_for_column(slot)
        attrs = []
        if is_root:
            attrs.append('xmlns:android="http://schemas.android.com/apk/res/android"')
            if design:
                attrs.append('xmlns:app="http://schemas.android.com/apk/res-auto"')
        if i:
            used_ids.add(i)
            attrs.append('android:id="@+id/%s"' % i)
        kids = children.get(slot, [])
        if design:
            w, h, more = size_of(simple, i or r['field'], is_root, bool(kids))
            role = page_parts.get(slot)
            below = None
            if role and parent == 'cl':
                later = children[0][children[0].index(slot) + 1:]
                below = next((ids_for_column(k) for k in later if page_parts.get(k) == 'bottom'), None)
            if is_root and page:
                h = 'match'
            if slot in in_refresh:
                w, h, role = 'fill', 'match', None
            attrs += placement(w, h, 'root' if is_root else parent, prev, simple, role, below)
        else:
            more = []
            attrs.append('android:layout_width="%s"' % ('match_parent' if is_root else 'wrap_content'))
            attrs.append('android:layout_height="wrap_content"')
        if r['kind'] == 'root tag':
            attrs.append('android:tag="%s"' % impl['tag'])
        elif r['kind'] == 'tag':
            attrs.append('android:tag="binding_%d"' % slot)
        elif any(k not in moved for k in children.get(slot, [])):
            out.append('%s<!-- TODO slot %d holds includes but is found by id, so they are not bound: tag it -->'
                       % (pad, slot))
        kind = 'cl' if simple.endswith('ConstraintLayout') else 'll' if simple == 'LinearLayout' else 'other'
        wrap = design and kind == 'other' and len([k for k in kids if rows.get(k, {}).get('kind') != 'include']) > 1
        if design and kind == 'll' and kids:
            more = more + ['android:orientation="vertical"']
        attrs += more
        sep = '\n' + pad + '    '
        if kids:
            out.append('%s<%s%s%s>' % (pad, tag, sep, sep.join(attrs)))
            if wrap:
                out.append('%s  <LinearLayout android:layout_width="match_parent" android:layout_height="%s"'
                           ' android:orientation="vertical">' % (pad, 'match_parent' if is_root and page
                                                                 else 'wrap_content'))
            last = None
            for k in kids:
                k_kind = rows.get(k, {}).get('kind')
                if design and kind == 'cl' and rows.get(k, {}).get('cls') in HELPERS:
                    emit(k, depth + 1, False, 'helper')
                elif wrap and k_kind != 'include':
                    emit(k, depth + 2, False, 'll')
                elif design and kind == 'cl' and page_parts.get(k) == 'bottom' and is_root:
                    emit(k, depth + 1, False, kind, None)
                else:
                    last = emit(k, depth + 1, False, kind, last)
            if wrap:
                out.append('%s  </LinearLayout>' % pad)
            out.append('%s</%s>' % (pad, tag))
        else:
            out.append('%s<%s%s%s/>' % (pad, tag, sep, sep.join(attrs)))
        return i

    emit(0, 0, True)
    return '\n'.join(out) + '\n'


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--map', required=True)
    ap.add_argument('--src', required=True, action='append', help='dir of the binding classes (repeatable)')
    ap.add_argument('--out', required=True)
    ap.add_argument('--field-ids', action='store_true')
    ap.add_argument('--ids')
    ap.add_argument('--design', action='store_true')
    ap.add_argument('--pages', help='file of layout names (one a line) that are whole screens: with --design they '
                    'fill the height, their list takes the height left, buttons and cards go to a bar at the bottom')
    ap.add_argument('--manifest', help='write a TSV of every slot (layout, slot count, slot, kind, class or '
                    'included layout, id, include parent) for a conformance test')
    ap.add_argument('layouts', nargs='*')
    a = ap.parse_args()
    overlay = {}
    extras = {}
    pages = set()
    if a.pages:
        pages = {l.strip() for l in open(a.pages, encoding='utf-8') if l.strip() and not l.startswith('#')}
    if a.ids:
        for line in open(a.ids, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                cols = line.split('\t')
                if cols[1] == '+':
                    extras.setdefault(cols[0], []).append((cols[2], cols[3]))
                else:
                    overlay.setdefault(cols[0], {})[int(cols[1])] = cols[2]
    names = a.layouts or sorted(f[:-4] for f in os.listdir(a.map) if f.endswith('.txt') and f != 'INDEX.txt')
    resolve = resolver(a.src)
    os.makedirs(a.out, exist_ok=True)
    unresolved = set()
    manifest = []
    for name in names:
        text_path = os.path.join(a.map, name + '.txt')
        lname, impls, notes = parse(text_path)
        base = re.search(r'^base \(abstract\): \S+\s+\((\S+)\)', open(text_path, encoding='utf-8').read(), re.M)
        out_path = os.path.join(a.out, lname + '.xml')
        kept = os.path.exists(out_path) and 'GENERATED' not in open(out_path, encoding='utf-8').read(400)
        xml = generate(lname, impls, notes, resolve, base.group(1) if base else '', a.field_ids,
                       overlay.get(lname, {}), manifest, extras.get(lname, []), a.design, lname in pages)
        for m in re.finditer(r'^\s*<([A-Za-z][\w.]*)', xml, re.M):
            if '.' not in m.group(1) and m.group(1) not in FRAMEWORK and m.group(1) != 'include':
                unresolved.add(m.group(1))
        if kept:
            print('kept (designed by hand): ' + out_path)
            continue
        with open(out_path, 'w', encoding='utf-8') as f:
            f.write(xml)
    print('%d layouts written to %s' % (len(names), a.out))
    if a.manifest:
        with open(a.manifest, 'w', encoding='utf-8') as f:
            for row in manifest:
                f.write('\t'.join(str(c) for c in row) + '\n')
    if unresolved:
        print('class names without a package (not framework, not found in imports): ' + ', '.join(sorted(unresolved)))
        return 1
    return 0


if __name__ == '__main__':
    sys.exit(main())
