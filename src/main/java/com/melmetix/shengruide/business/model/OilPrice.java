/*
 * Gson target for the fuel price answer, in which showapi_res_body.list holds entries of four
 * price strings named after the JSON keys.
 */
package com.melmetix.shengruide.business.model;

import java.util.List;

/** showapi 138-46: fuel prices of a province. */
public class OilPrice {

    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        /**
         * The list keeps the order of the answer and is null when the key is absent.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Prices stay as the strings that were sent; an entry with no keys, such as "{}",
             * keeps all four null.
             */
            private String p0;
            private String p92;
            private String p95;
            private String p98;

            public String getP0() {
                return p0;
            }

            public String getP92() {
                return p92;
            }

            public String getP95() {
                return p95;
            }

            public String getP98() {
                return p98;
            }
        }
    }
}
