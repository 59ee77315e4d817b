/*
 * Gson target for the road condition answer, in which showapi_res_body holds result, a list of
 * road and content pairs.
 */
package com.melmetix.shengruide.business.model;

import java.util.List;

/** showapi 1638-2: road conditions of a province. */
public class Condition {

    /**
     * Field names must match the JSON keys, because Gson fills private fields by name; absent keys
     * stay null.
     */
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String road;
            private String content;

            public String getRoad() {
                return road;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
