/*
 * Stores seven string values with a getter and setter for each and does nothing beyond storing
 * them, in the same shape and constructor order as Model_AllMove.
 */
package com.galnora.mediaskadeh.FilmSerial;

public class Model_MoveNew {
    private String id;
    private String namefa;
    private String image;
    private String idvedio;
    private String count;

    /**
     * nameeng and dir are declared below the constructor but are ordinary instance fields, so
     * assigning them here works; count stays a string, with no numeric parsing.
     */
    public Model_MoveNew(String id, String namefa, String image, String idvedio,String count,String nameeng,String dir) {
        this.id = id;
        this.namefa = namefa;
        this.image = image;
        this.idvedio = idvedio;
        this.count=count;
        this.nameeng=nameeng;
        this.dir=dir;
    }

    private String nameeng;
    private String dir;
    public String getNamefa() {
        return namefa;
    }

    public void setNamefa(String namefa) {
        this.namefa = namefa;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIdvedio() {
        return idvedio;
    }

    public void setIdvedio(String idvedio) {
        this.idvedio = idvedio;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getNameeng() {
        return nameeng;
    }

    public void setNameeng(String nameeng) {
        this.nameeng = nameeng;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }
}
