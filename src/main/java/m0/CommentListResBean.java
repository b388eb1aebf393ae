package m0;

import java.io.Serializable;
import java.util.List;

/** The comment list answer; data.commentList is missing for a goods without comments. */
public class CommentListResBean {
    public int code;
    public Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        public List<CommentBean> commentList;

        public List<CommentBean> getCommentList() {
            return commentList;
        }
    }

    /** One comment; serializable because the list goes into a fragment's arguments. */
    public static class CommentBean implements Serializable {
        public String nick;
        public String content;
    }
}
