/*
 * Run in the mobile Taobao cart (h5.m.taobao.com/mlapp/cart.html) when the customer presses the
 * app's "add to transshipment" button (AlertTransportTaoBaoActivity.addTaobaoCart). It reads the
 * goods ticked in the cart and hands them to the app's page bridge, android.submitSelected, as
 * the product lines of api/cart/add: a JSON array of {mall, item_url, product_id, title, pic_url,
 * post_fee, price, option, custom_field, shop_name, quantity}, all strings.
 *
 * The page it expects: each shop is a .shop block with its name in .shop-name; each of its goods
 * is an .item holding a checkbox (ticked when chosen), a link to the goods page (its URL carries
 * id=<item id>), an image, .title, .sku (the chosen options), .price and .quantity.
 */
(function () {
    function text(root, selector) {
        var node = root.querySelector(selector);
        return node ? node.textContent.trim() : '';
    }

    // "￥12.50" gives "12.50"; "x2" gives "2".
    function number(value) {
        var found = value.replace(/,/g, '').match(/\d+(\.\d+)?/);
        return found ? found[0] : '';
    }

    var lines = [];
    var shops = document.querySelectorAll('.shop');
    for (var i = 0; i < shops.length; i++) {
        var items = shops[i].querySelectorAll('.item');
        for (var j = 0; j < items.length; j++) {
            var item = items[j];
            if (!item.querySelector('input[type=checkbox]:checked')) {
                continue;
            }
            var link = item.querySelector('a[href*="id="]');
            var url = link ? link.href : '';
            var id = url.match(/[?&]id=(\d+)/);
            var image = item.querySelector('img');
            lines.push({
                mall: url.indexOf('tmall') >= 0 ? 'tmall' : 'taobao',
                item_url: url,
                product_id: id ? id[1] : '',
                title: text(item, '.title'),
                pic_url: image ? image.src : '',
                post_fee: '0',
                price: number(text(item, '.price')),
                option: text(item, '.sku'),
                custom_field: '{}',
                shop_name: text(shops[i], '.shop-name'),
                quantity: number(text(item, '.quantity')) || '1'
            });
        }
    }
    android.submitSelected(JSON.stringify(lines));
})();
