package ir.tapsell.plus;

/** A movie card row of another list of the older screens: the same card as GA. */
public class OA extends GA {

    public OA(String id, String namefa, String image, String idvedio, String count, String nameeng, String dir) {
        super(id, namefa, image, idvedio, count, nameeng, dir);
    }
}
