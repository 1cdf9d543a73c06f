package ir.tapsell.plus;

import com.galnora.mediaskadeh.FilmSerial.Model_AllMove;

/**
 * A movie card row of the older screens: FilmSerial.Model_AllMove under the getter names the
 * older callers use (a..g in the alphabetical order of the getters).
 */
public class GA extends Model_AllMove {

    public GA(String id, String namefa, String image, String idvedio, String count, String nameeng, String dir) {
        super(id, namefa, image, idvedio, count, nameeng, dir);
    }

    public String a() {
        return getCount();
    }

    public String b() {
        return getDir();
    }

    public String c() {
        return getId();
    }

    public String d() {
        return getIdvedio();
    }

    public String e() {
        return getImage();
    }

    public String f() {
        return getNameeng();
    }

    public String g() {
        return getNamefa();
    }
}
