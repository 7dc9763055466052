/*
 * Injected into the Taobao order list (h5.m.taobao.com/mlapp/olist.html) once the page and
 * jQuery have loaded, after the app's own scripts that add a select bar (.selectbtn, its hidden
 * input 1 when chosen) to each order group. It defines getGoodsInfo(), which the app calls when
 * the customer presses the add button (AlertTransportTaoBaoActivity.addTaobaoOrder): it reads the
 * goods of the chosen orders and hands them to the app's page bridge, android.submitOrders, as
 * the product lines of api/cart/add: a JSON array of {mall, item_url, product_id, title, pic_url,
 * post_fee, price, option, custom_field, shop_name, quantity}, all strings.
 *
 * The page it expects: each order is a div#MainGroup_<n> under #boughtlist with its shop's name
 * in .shop-name; each of its goods is an .item holding a link to the goods page (its URL carries
 * id=<item id>), an image, .title, .sku (the options bought), .price and .quantity.
 */
function getGoodsInfo() {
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
    var orders = document.querySelectorAll("#boughtlist > div[id^='MainGroup_']");
    for (var i = 0; i < orders.length; i++) {
        var chosen = orders[i].querySelector('.selectbtn input');
        if (!chosen || chosen.value != '1') {
            continue;
        }
        var items = orders[i].querySelectorAll('.item');
        for (var j = 0; j < items.length; j++) {
            var item = items[j];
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
                shop_name: text(orders[i], '.shop-name'),
                quantity: number(text(item, '.quantity')) || '1'
            });
        }
    }
    android.submitOrders(JSON.stringify(lines));
}

// The value of the injection: the app reloads the page when it gets null (the scripts before this
// one failed, jQuery not being there yet).
typeof getGoodsInfo;
