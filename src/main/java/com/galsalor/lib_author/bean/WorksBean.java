package com.galsalor.lib_author.bean;

import java.util.List;

/** One page of an author's works: the list named by the works key asked for (queryType). */
public class WorksBean {
    private List<LiveWorksBean> live;
    private List<VdoWorksBean> vdo;
    private List<ArticleWorkBean> article;
    private List<RecommendedWorkBean> recommended;

    /** The rows of the works key: "live", "vdo", "article" or "recommended". */
    public List<?> getList(String key) {
        switch (key) {
            case "live":
                return live;
            case "vdo":
                return vdo;
            case "article":
                return article;
            default:
                return recommended;
        }
    }
}
