/**
 * The add and edit pages of a literature knowledge point: the form's fields become the baseData of the JSON the
 * handler reads (sendData), the lists named in data-arrays go with it empty, and the type is data-type.
 */
document.addEventListener('DOMContentLoaded', function () {
    var form = document.getElementById('k-form');
    form.addEventListener('submit', function (e) {
        e.preventDefault();
        var data = { baseData: Object.fromEntries(new FormData(form)) };
        form.dataset.arrays.split(',').forEach(function (a) { data[a] = []; });
        gx.post('/literature/literatureKnowledge/add', { type: form.dataset.type, sendData: JSON.stringify(data) });
    });
});
