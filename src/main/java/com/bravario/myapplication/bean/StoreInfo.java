/*
 * Mutable state for one store entry: a name set by the only constructor, an Id, a yunfei string,
 * and two flags, isEdtor and isChoosed, that read false until set.
 */
package com.bravario.myapplication.bean;

public class StoreInfo {
    private boolean isEdtor;
    /**
     * Protected, so subclasses and classes in this package can read and write these fields
     * directly, without the setters.
     */
    protected String name;
    protected String Id;
    protected String yunfei;
    protected boolean isChoosed;
    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }
    public boolean isEdtor() {
        return isEdtor;
    }

    public void setIsEdtor(boolean isEdtor) {
        this.isEdtor = isEdtor;
    }

    public StoreInfo(String name) {
        this.name = name;
    }

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }


}
