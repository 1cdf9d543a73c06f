/*
 * Holds no state of its own; all thirteen constructor arguments reach Model_Track untouched, and
 * its getters return them.
 */
package ir.tapsell.plus;

/** A music track row of another list of the older screens: the same row as Model_Track. */
public class Model_roundartist extends Model_Track {

    public Model_roundartist(String id, String name, String album, String image, String link128, String link320, String users, String shear, String likers, String view, String downloads, String comments, String type) {
        super(id, name, album, image, link128, link320, users, shear, likers, view, downloads, comments, type);
    }
}
