// JS side of the app's JS bridge (com.huawei.jsbridge), injected by JsBridgeWebViewClient into
// whitelisted pages. A request is a URI "scheme://module/name?key=value&...": scheme "activity" opens
// a page of a module's route file, "method" calls a module method, "custom" a registered interface.
// The native object "$android" answers invoke(requestId, uri, isSync): a sync call returns the
// response JSON ({requestId, responseCode, data, errorMessage}); an async call returns "" and the
// answer comes later through window.JsBridge.callback(requestId, json).
(function () {
    if (window.JsBridge) {
        return;
    }
    var callbacks = {};
    var sequence = 0;

    function nextRequestId() {
        sequence += 1;
        return 'jsb_' + new Date().getTime() + '_' + sequence;
    }

    function parse(json) {
        if (!json) {
            return null;
        }
        try {
            return JSON.parse(json);
        } catch (e) {
            return {responseCode: -1, errorMessage: 'invalid response'};
        }
    }

    window.JsBridge = {
        invokeSync: function (uri) {
            return parse(window.$android.invoke(nextRequestId(), uri, true));
        },
        invoke: function (uri, callback) {
            var requestId = nextRequestId();
            if (typeof callback === 'function') {
                callbacks[requestId] = callback;
            }
            window.$android.invoke(requestId, uri, false);
            return requestId;
        },
        callback: function (requestId, json) {
            var callback = callbacks[requestId];
            delete callbacks[requestId];
            if (callback) {
                callback(parse(json));
            }
        }
    };
})();
