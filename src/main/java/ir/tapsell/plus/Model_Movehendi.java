/*
 * Only a constructor, which forwards id, namefa, image, idvedio, count, nameeng and dir to
 * Model_AllMove in that order.
 */
package ir.tapsell.plus;

import com.galnora.mediaskadeh.FilmSerial.Model_AllMove;

/** A movie card row of another list of the older home: FilmSerial.Model_AllMove. */
public class Model_Movehendi extends Model_AllMove {

    public Model_Movehendi(String id, String namefa, String image, String idvedio, String count, String nameeng, String dir) {
        super(id, namefa, image, idvedio, count, nameeng, dir);
    }
}
