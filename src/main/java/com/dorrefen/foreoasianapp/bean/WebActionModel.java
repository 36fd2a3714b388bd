/*
 * Holds a web action as a link type and link, with an optional source page set only by the
 * three-argument constructor and a source H5 that only its setter fills.
 */
package com.dorrefen.foreoasianapp.bean;

public class WebActionModel {
    private String linkType;

    private String link;

    private String sourcePage;

    private String sourceH5;

    public WebActionModel(String linkType, String link) {
        this.linkType = linkType;
        this.link = link;
    }

    public WebActionModel(String linkType, String link, String sourcePage) {
        this.linkType = linkType;
        this.link = link;
        this.sourcePage = sourcePage;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public String getSourceH5() {
        return sourceH5;
    }

    public void setSourceH5(String sourceH5) {
        this.sourceH5 = sourceH5;
    }

    /**
     * Returns null for every instance, so callers must handle a null key.
     */
    public String getReportEventKey() {
        return null;
    }
}
