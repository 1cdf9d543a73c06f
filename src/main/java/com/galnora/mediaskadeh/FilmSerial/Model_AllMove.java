/*
 * Holds one film row that FragmentAllMovise.getanaliz builds from a server JSON item, keeping
 * every value as a string with a getter and setter for each. The adapter reads these rows, and the
 * click listener takes getIdvedio to open the detail sheet.
 */
package com.galnora.mediaskadeh.FilmSerial;

public class Model_AllMove {
    private String id;
    private String namefa;
    private String image;
    private String idvedio;
    private String count;

    private String nameeng;
    private String dir;

    /**
     * Argument order is id, namefa, image, idvedio, count, nameeng, dir, with namefa before image;
     * in category replies idvedio and dir are filled from movie_id and type.
     */
    public Model_AllMove(String id, String namefa, String image, String idvedio, String count, String nameeng, String dir) {
        this.id = id;
        this.namefa = namefa;
        this.image = image;
        this.idvedio = idvedio;
        this.count = count;
        this.nameeng = nameeng;
        this.dir = dir;

    }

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
