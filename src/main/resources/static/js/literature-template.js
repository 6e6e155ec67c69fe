/**
 * The template-driven add and edit forms of the literature screens: the fields of form#record (named as the
 * table's columns) are posted as JSON [{tableName, tableValue: [row]}] to the addSave or editSave of the page.
 */
function saveTemplateRecord(url) {
    var value = {};
    document.querySelectorAll('#record [name]').forEach(function (i) {
        if (i.value !== '') { value[i.name] = i.value; } else if (url.endsWith('editSave')) { value[i.name] = null; }
    });
    fetch(url, { method: 'POST', credentials: 'same-origin', headers: { 'Content-Type': 'application/json' },
        body: JSON.stringify([{ tableName: document.getElementById('tableName').value, tableValue: [value] }]) })
        .then(function (r) { return r.json(); }).then(function (r) { gx.msg(r.msg); });
}
