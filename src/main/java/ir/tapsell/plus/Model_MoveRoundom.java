/*
 * Adds no state or behaviour: the constructor forwards its seven arguments, unchanged and in
 * order, to Model_AllMove's constructor.
 */
package ir.tapsell.plus;

import com.galnora.mediaskadeh.FilmSerial.Model_AllMove;

/** A movie card row of the older movie page's random list: FilmSerial.Model_AllMove. */
public class Model_MoveRoundom extends Model_AllMove {

    public Model_MoveRoundom(String id, String namefa, String image, String idvedio, String count, String nameeng, String dir) {
        super(id, namefa, image, idvedio, count, nameeng, dir);
    }
}
