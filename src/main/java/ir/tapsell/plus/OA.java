package ir.tapsell.plus;

/**
 * A movie card row of the older screens; the same fields as FilmSerial.Model_AllMove.
 */
public class OA {
    private String id;
    private String namefa;
    private String image;
    private String idvedio;
    private String count;
    private String nameeng;
    private String dir;

    public OA(String id, String namefa, String image, String idvedio, String count, String nameeng, String dir) {
        this.id = id;
        this.namefa = namefa;
        this.image = image;
        this.idvedio = idvedio;
        this.count = count;
        this.nameeng = nameeng;
        this.dir = dir;
    }

    public String a() {
        return count;
    }

    public String b() {
        return dir;
    }

    public String c() {
        return id;
    }

    public String d() {
        return idvedio;
    }

    public String e() {
        return image;
    }

    public String f() {
        return nameeng;
    }

    public String g() {
        return namefa;
    }
}
