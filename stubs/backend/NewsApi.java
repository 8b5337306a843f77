package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the backend stand-in: the community news. The news types come from the seed
 * ("newsTypes"); the pieces members publish, their comments, thumbs-up and tip-offs are kept here.
 * Lists are newest first.
 */
class NewsApi {

    /** A news piece as NewsBean.ListBean reads it. */
    static class Piece {
        long id;
        int newsTypeId;
        String newsTypeName;
        String newTitle;
        String newContent;
        String viewPic;
        String imgVideo;
        String username;
        String icon;
        int browseAmount;
        int thumbsUpAmount;
        String createTime;
        transient long memberId;
        /** The members who gave it a thumbs-up (once each). */
        transient Set<Long> thumbs = new HashSet<>();
    }

    /** A comment as CommentBean.ListBean reads it. */
    static class Comment {
        long id;
        long tbUserId;
        String username;
        String icon;
        String appraisalContent;
        String createTime;
        transient long newsId;
        /** The members who reported it (once each). */
        transient Set<Long> tipOffs = new HashSet<>();
    }

    private final Store store;
    private final List<Piece> pieces = new ArrayList<>();
    private final List<Comment> comments = new ArrayList<>();

    NewsApi(BackendServer server) {
        store = server.store();
        server.route("GET", "/uc/news", r -> Answer.ok(store.list("newsTypes")));
        server.route("POST", "/uc/news/page-query", this::query);
        server.route("POST", "/uc/news/page-query/my", this::queryMy);
        server.route("POST", "/uc/news/news", this::publish);
        server.route("GET", "/uc/news/query/detail-h5/{id}", this::detail);
        server.route("GET", "/uc/news/query/appraisal-all", this::comments);
        server.route("POST", "/uc/news/appraisal/{id}", this::comment);
        server.route("DELETE", "/uc/news/appraisal/{id}", this::deleteComment);
        server.route("GET", "/uc/news/thumbs-share/{id}", this::thumbs);
        server.route("GET", "/uc/news/appraisal/tip-off/{id}", this::tipOff);
    }

    /** Pieces of one type ("typeId"), or whose title holds "title", or all. */
    private Answer query(Request r) {
        String typeId = r.param("typeId");
        String title = r.param("title");
        List<Piece> found = new ArrayList<>();
        for (Piece piece : pieces) {
            if ((typeId == null || typeId.equals(String.valueOf(piece.newsTypeId)))
                    && (title == null || piece.newTitle.contains(title))) {
                found.add(0, piece);
            }
        }
        return Answer.page(found, r);
    }

    private Answer queryMy(Request r) {
        Member member = r.member();
        List<Piece> found = new ArrayList<>();
        for (Piece piece : pieces) {
            if (piece.memberId == member.id) {
                found.add(0, piece);
            }
        }
        return Answer.page(found, r);
    }

    private Answer publish(Request r) {
        Member member = r.member();
        JsonObject type = type(r.param("newsTypeId"));
        Piece piece = new Piece();
        piece.newTitle = r.require("newTitle", "请输入标题").trim();
        piece.viewPic = r.require("viewPic", "请上传封面");
        piece.id = store.nextId();
        piece.newsTypeId = type.get("id").getAsInt();
        piece.newsTypeName = type.get("newsTypeName").getAsString();
        piece.newContent = r.param("newContent");
        piece.imgVideo = r.param("imgVideo");
        piece.memberId = member.id;
        piece.username = member.nickname;
        piece.icon = member.icon;
        piece.createTime = Store.now();
        pieces.add(piece);
        return Answer.ok("发布成功", null);
    }

    private JsonObject type(String id) {
        for (JsonElement type : store.list("newsTypes")) {
            if (type.getAsJsonObject().get("id").getAsString().equals(id)) {
                return type.getAsJsonObject();
            }
        }
        throw new Refusal("请选择话题类型");
    }

    /** One piece; each view counts as a browse. */
    private Answer detail(Request r) {
        Piece piece = piece(r.param("id"));
        piece.browseAmount++;
        return Answer.ok(piece);
    }

    private Piece piece(String id) {
        for (Piece piece : pieces) {
            if (String.valueOf(piece.id).equals(id)) {
                return piece;
            }
        }
        throw new Refusal("话题不存在");
    }

    private Answer comments(Request r) {
        Piece piece = piece(r.param("newId"));
        List<Comment> found = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.newsId == piece.id) {
                found.add(0, comment);
            }
        }
        return Answer.page(found, r);
    }

    private Answer comment(Request r) {
        Member member = r.member();
        Piece piece = piece(r.param("id"));
        Comment comment = new Comment();
        comment.appraisalContent = r.require("appraisalContent", "请输入评论内容");
        comment.id = store.nextId();
        comment.newsId = piece.id;
        comment.tbUserId = member.id;
        comment.username = member.nickname;
        comment.icon = member.icon;
        comment.createTime = Store.now();
        comments.add(comment);
        return Answer.ok("评论成功", null);
    }

    private Comment findComment(String id) {
        for (Comment comment : comments) {
            if (String.valueOf(comment.id).equals(id)) {
                return comment;
            }
        }
        throw new Refusal("评论不存在");
    }

    /** Only the author deletes a comment. */
    private Answer deleteComment(Request r) {
        Member member = r.member();
        Comment comment = findComment(r.param("id"));
        if (comment.tbUserId != member.id) {
            throw new Refusal("只能删除自己的评论");
        }
        comments.remove(comment);
        return Answer.ok("删除成功", null);
    }

    /** A member gives a piece one thumbs-up. */
    private Answer thumbs(Request r) {
        Member member = r.member();
        Piece piece = piece(r.param("id"));
        if (!piece.thumbs.add(member.id)) {
            throw new Refusal("您已经点过赞了");
        }
        piece.thumbsUpAmount++;
        return Answer.ok("点赞成功", null);
    }

    /** A member reports a comment once. */
    private Answer tipOff(Request r) {
        Member member = r.member();
        Comment comment = findComment(r.param("id"));
        if (!comment.tipOffs.add(member.id)) {
            throw new Refusal("您已经举报过该评论");
        }
        return Answer.ok("举报成功，我们会尽快处理", null);
    }
}
