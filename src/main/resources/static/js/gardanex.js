/**
 * The one small script of the admin pages.
 * - A list page holds <table id="gx-table" data-base="/module/entity" data-id="rid" data-columns="field:Title,...">
 *   and optionally <form id="gx-search"> with filter fields: the table loads POST {base}/list, or the data-list URL
 *   where the handler has another name (page, rows and the filter fields), and shows rows and total; with a data-id,
 *   each row links to edit ({base}/edit/{id}) and remove (POST {base}/remove).
 * - A form with class "gx-form" posts its fields to its action and shows the AjaxResult message in #gx-msg.
 *   With data-check (a uniqueness check URL), data-check-fields and data-check-msg it first posts those fields to the
 *   check, and on its answer "1" (taken) shows the message and does not save.
 * - gx.post(url, data) posts form fields and shows the answer; gx.exportList() posts the filter to {base}/export.
 *   After an export (a URL whose last step holds "export") the file it names is fetched from /common/download.
 */
var gx = {
    page: 1,
    rows: 10,
    msg: function (text) {
        var box = document.getElementById('gx-msg');
        if (box) { box.textContent = text; } else { alert(text); }
    },
    post: function (url, data) {
        return fetch(url, { method: 'POST', body: new URLSearchParams(data), credentials: 'same-origin',
            headers: { 'X-Requested-With': 'XMLHttpRequest' } })
            .then(function (r) { return r.json(); })
            .then(function (res) {
                gx.msg(res.msg !== undefined ? res.msg : JSON.stringify(res));
                if (res.code === 0 && /export/i.test(url.split('/').pop())) {
                    window.location.href = '/common/download?delete=true&fileName=' + encodeURIComponent(res.msg);
                }
                return res;
            });
    },
    filter: function () {
        var form = document.getElementById('gx-search');
        return form ? new FormData(form) : new FormData();
    },
    load: function () {
        var table = document.getElementById('gx-table');
        var base = table.dataset.base, id = table.dataset.id;
        var columns = (table.dataset.columns || '').split(',').filter(Boolean).map(function (c) { return c.split(':'); });
        var data = gx.filter();
        data.set('page', gx.page);
        data.set('rows', gx.rows);
        fetch(table.dataset.list || base + '/list', { method: 'POST', body: new URLSearchParams(data), credentials: 'same-origin' })
            .then(function (r) { return r.json(); })
            .then(function (res) {
                var html = '<tr>' + columns.map(function (c) { return '<th>' + c[1] + '</th>'; }).join('') + (id ? '<th></th>' : '') + '</tr>';
                (res.rows || []).forEach(function (row) {
                    html += '<tr>' + columns.map(function (c) {
                        var v = row[c[0]];
                        return '<td>' + (v === null || v === undefined ? '' : String(v).replace(/</g, '&lt;')) + '</td>';
                    }).join('') + (id ? '<td><a href="' + base + '/edit/' + row[id] + '">编辑</a> '
                        + '<a href="#" onclick="gx.remove(\'' + row[id] + '\');return false;">删除</a></td>' : '') + '</tr>';
                });
                table.innerHTML = html;
                var pager = document.getElementById('gx-pager');
                if (pager) {
                    pager.innerHTML = '共 ' + res.total + ' 条 <a href="#" onclick="gx.go(-1);return false;">上一页</a> '
                        + gx.page + ' <a href="#" onclick="gx.go(1);return false;">下一页</a>';
                }
            });
    },
    go: function (step) {
        gx.page = Math.max(1, gx.page + step);
        gx.load();
    },
    remove: function (ids) {
        if (!confirm('确认删除?')) { return; }
        var base = document.getElementById('gx-table').dataset.base;
        gx.post(base + '/remove', { ids: ids }).then(gx.load);
    },
    exportList: function () {
        var base = document.getElementById('gx-table').dataset.base;
        gx.post(base + '/export', gx.filter());
    }
};

document.addEventListener('DOMContentLoaded', function () {
    if (document.getElementById('gx-table')) {
        gx.load();
        var search = document.getElementById('gx-search');
        if (search) {
            search.addEventListener('submit', function (e) { e.preventDefault(); gx.page = 1; gx.load(); });
        }
    }
    document.querySelectorAll('form.gx-form').forEach(function (form) {
        form.addEventListener('submit', function (e) {
            e.preventDefault();
            if (!form.dataset.check) { gx.post(form.action, new FormData(form)); return; }
            var data = {};
            form.dataset.checkFields.split(',').forEach(function (f) { data[f] = form.elements[f].value; });
            fetch(form.dataset.check, { method: 'POST', body: new URLSearchParams(data), credentials: 'same-origin' })
                .then(function (r) { return r.text(); })
                .then(function (t) { if (t === '1') { gx.msg(form.dataset.checkMsg); } else { gx.post(form.action, new FormData(form)); } });
        });
    });
});
