/*
 * Stand-in for the app's own server, which can't be had here. An HTTP server on 127.0.0.1 that answers
 * every path under /CrysDoor/ that the app calls, from an in-memory store seeded from stubs/data.json.
 * Lists are computed from the store and saves change it. Every answer but the category file is
 * {"status", "errormsg", "result"}, with result null on failure. Image URLs in the data point back at
 * this server, which answers them with one placeholder image.
 */
package com.mitaro.crysdoor.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * No executor is set, so the JDK's default runs each exchange on the server's single dispatcher
 * thread, one after another; store and codes are read and changed without locks.
 */
public class StubServer {

	private final HttpServer server;
	/**
	 * The parsed data.json: one JSON array per table (users, problems, answers, videos,
	 * videoComments, resumes and others) plus the raw one.json answer; saves change its rows in
	 * place.
	 */
	private final JSONObject store;
	private final Random random = new Random();
	/** The last code sent to each phone; sign-up and password reset must bring it back. */
	private final Map<String, String> codes = new HashMap<>();

	/** Starts the server on the given port of 127.0.0.1; 0 picks a free one. */
	public StubServer(int port) throws IOException {
		// Port 0 binds an ephemeral port, and a backlog of 0 leaves the queue length to the system
		// default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		store = JSON.parseObject(new String(read("/data.json"), StandardCharsets.UTF_8).replace("{host}", address()));
		// One context on "/" sends every path to handle, which routes by itself.
		server.createContext("/", this::handle);
		server.start();
	}

	/** host:port, the value for the app's crysdoor.server setting. */
	public String address() {
		return "127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		// A delay of 0 stops at once, without waiting for exchanges still running.
		server.stop(0);
	}

	/** A refused request: its message becomes the answer's errormsg. */
	private static class Refused extends RuntimeException {
		/**
		 * The HTTP status sent with the refusal: 200 from refuseIf, 404 for an unknown path.
		 */
		final int code;

		Refused(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		// Runs of slashes collapse to one, so "/CrysDoor//UserController/Login" splits into the
		// same segments as the single-slash form.
		String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
		Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
		// Form fields in the body are merged over the query; on the same name the body's value
		// wins, because putAll overwrites.
		params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		// Any image name gets the same placeholder.
		if (path.startsWith("/CrysDoor/img/")) {
			send(exchange, 200, "image/png", read("/placeholder.png"));
			return;
		}
		// The category file goes out as stored, without the status wrapper.
		if (path.equals("/CrysDoor/action/entrepreneurship/one.json")) {
			send(exchange, 200, "application/json", JSON.toJSONBytes(store.get("one.json")));
			return;
		}
		// An ordered object, so the keys are written as result, status, errormsg.
		JSONObject answer = new JSONObject(true);
		int code = 200;
		try {
			// "/CrysDoor/ProblemController/5/User" becomes ["ProblemController", "5", "User"].
			answer.put("result", route(path.replaceFirst("^/CrysDoor/", "").split("/"), params));
			answer.put("status", true);
			answer.put("errormsg", "");
		} catch (RuntimeException e) {
			// Any other runtime exception, such as a NumberFormatException from a bad number
			// parameter, becomes a 500; a null message is written as "null".
			code = e instanceof Refused ? ((Refused) e).code : 500;
			answer.put("result", null);
			answer.put("status", false);
			answer.put("errormsg", String.valueOf(e.getMessage()));
		}
		// WriteMapNullValue keeps "result": null in the body instead of dropping the key.
		send(exchange, code, "application/json;charset=UTF-8", JSON.toJSONBytes(answer, SerializerFeature.WriteMapNullValue));
	}

	/** Paths are Controller/Action or Controller/{id}/Action. */
	private Object route(String[] path, Map<String, String> p) {
		String id = path.length == 3 ? path[1] : null;
		// Only the first and last segments choose the case: "ProblemController/7/User" matches
		// "ProblemController/User" with id "7", and a two-segment path leaves id null.
		switch (path[0] + "/" + path[path.length - 1]) {
		case "ToolsController/sendMessage":
			refuseIf(p.get("phone") == null, "请填写手机号码");
			// %06d pads to six digits, so 4821 is sent as "004821"; a new code for a phone
			// replaces the older one, and the code itself is the result.
			codes.put(p.get("phone"), String.format("%06d", random.nextInt(1000000)));
			return codes.get(p.get("phone"));
		case "UserController/RegisterByPhone": {
			refuseIf(find("users", "phone", p.get("phone")) != null, "该手机号码已注册");
			refuseIf(!codeSent(p), "验证码错误");
			JSONObject user = newUser(p.get("nickname"), null);
			user.put("phone", p.get("phone"));
			user.put("password", p.get("password"));
			return user(user.get("userid"));
		}
		case "UserController/LoginByPhone": {
			JSONObject user = find("users", "phone", p.get("phone"));
			// An unknown phone and a wrong password give the same message.
			refuseIf(user == null || !user.getString("password").equals(p.get("password")), "手机号码或密码错误");
			return user(user.get("userid"));
		}
		case "UserController/Login": {
			// When both wxid and wbid are given, wxid is used.
			String key = p.containsKey("wxid") ? "wxid" : "wbid";
			refuseIf(p.get(key) == null, "缺少第三方账号");
			JSONObject user = find("users", key, p.get(key));
			// Only the first sign-in with a third-party id creates the account; later ones return
			// it unchanged, ignoring the nickname, avatar and genre sent.
			if (user == null) {
				user = newUser(p.get("nickname"), p.get("avatar"));
				user.put("genre", Integer.valueOf(p.get("genre")));
				user.put(key, p.get(key));
			}
			return user(user.get("userid"));
		}
		case "UserController/ForgetPwd": {
			JSONObject user = find("users", "phone", p.get("phone"));
			refuseIf(user == null, "该手机号码未注册");
			refuseIf(!codeSent(p), "验证码错误");
			// Codes are never removed from codes, so the same code passes again until a new one is
			// sent to that phone.
			refuseIf(empty(p.get("password")), "新密码不能为空");
			user.put("password", p.get("password"));
			return null;
		}
		case "CompayController/List":
			return store.getJSONArray("companies");
		case "CompayPostVideoController/Index":
			return page(cpvs(null), p);
		case "CompayPostVideoController/Compay":
			return cpvs(id);
		case "ProblemController/List": {
			List<JSONObject> problems = withUser(where("problems", null, null));
			// The comparator sorts by commentsum then skimsum, and reversed() makes both
			// descending: (3 comments, 10 views) comes before (3, 2), which comes before (1, 50).
			problems.sort(Comparator.comparing((JSONObject o) -> o.getInteger("commentsum"))
					.thenComparing(o -> o.getInteger("skimsum")).reversed());
			return problems;
		}
		case "ProblemController/User":
			return withUser(where("problems", "user", id));
		case "ProblemController/Save": {
			refuseIf(empty(p.get("title")), "问题不能为空");
			JSONObject problem = add("problems", "problemid", p, "title");
			problem.put("skimsum", 0);
			problem.put("commentsum", 0);
			return withUser(problem);
		}
		case "AnswerController/Problem": {
			List<JSONObject> answers = withUser(where("answers", "problem", id));
			// Oldest answer first.
			answers.sort(Comparator.comparing((JSONObject o) -> o.getLong("createtime")));
			return answers;
		}
		case "AnswerController/Save": {
			refuseIf(empty(p.get("content")), "回复内容不能为空");
			JSONObject problem = find("problems", "problemid", p.get("problem.problemid"));
			refuseIf(problem == null, "问题不存在");
			JSONObject answer = add("answers", "answerid", p, "content");
			// problem is the stored row, so raising its commentsum here is kept for later lists;
			// getIntValue counts a missing commentsum as 0.
			answer.put("problem", problem.get("problemid"));
			problem.put("commentsum", problem.getIntValue("commentsum") + 1);
			return withUser(answer);
		}
		case "VideoCommentController/List":
			// The video comes from the videoid parameter, not from the path.
			return page(withUser(where("videoComments", "video", p.get("videoid"))), p);
		case "VideoCommentController/Save": {
			refuseIf(empty(p.get("content")), "评论内容不能为空");
			refuseIf(find("videos", "videoid", p.get("video.videoid")) == null, "视频不存在");
			JSONObject comment = add("videoComments", "vcid", p, "content");
			comment.put("video", Integer.valueOf(p.get("video.videoid")));
			comment.put("praisesum", 0);
			return withUser(comment);
		}
		case "VideoController/User":
			return withUser(where("videos", "user", id));
		case "ResumeController/Save": {
			refuseIf(find("compayPostVideos", "cpvid", p.get("compayPostVideoBean.cpvid")) == null, "职位不存在");
			String[] fields = { "truename", "sex", "birth", "school", "education", "major", "email", "address", "phone", "expectpay", "introduction" };
			JSONObject resume = add("resumes", "resumeid", p, fields);
			// The video id is kept as the string sent, while compayPostVideo is stored as an
			// Integer.
			resume.put("video", p.get("video.videoid"));
			resume.put("compayPostVideo", Integer.valueOf(p.get("compayPostVideoBean.cpvid")));
			return withUser(resume);
		}
		default:
			throw new Refused(404, "无此请求: " + String.join("/", path));
		}
	}

	private static void refuseIf(boolean refused, String message) {
		if (refused) {
			// Refusals keep HTTP status 200, so the app reads them from status and errormsg in the
			// body.
			throw new Refused(200, message);
		}
	}

	/** Whether the request brings the code last sent to its phone. */
	private boolean codeSent(Map<String, String> p) {
		// False when no code is sent or none was sent to that phone.
		return p.get("code") != null && p.get("code").equals(codes.get(p.get("phone")));
	}

	private static boolean empty(String value) {
		// Whitespace-only text counts as empty.
		return value == null || value.trim().isEmpty();
	}

	/** Rows of a table whose key equals value (every row when key is null), as copies. */
	private List<JSONObject> where(String table, String key, Object value) {
		List<JSONObject> rows = new ArrayList<>();
		for (Object row : store.getJSONArray(table)) {
			// Values are compared as strings, so a stored 5 matches "5" from a path, and a null
			// value matches rows that lack the key, both giving "null".
			if (key == null || String.valueOf(((JSONObject) row).get(key)).equals(String.valueOf(value))) {
				// fastjson's clone copies only the top level, so replacing keys on the copy, as
				// withUser and cpvs do, leaves the stored row unchanged.
				rows.add((JSONObject) ((JSONObject) row).clone());
			}
		}
		return rows;
	}

	/** The stored row itself, so that changes to it stay. */
	private JSONObject find(String table, String key, Object value) {
		for (Object row : store.getJSONArray(table)) {
			// The first matching row wins.
			if (String.valueOf(((JSONObject) row).get(key)).equals(String.valueOf(value))) {
				return (JSONObject) row;
			}
		}
		return null;
	}

	/** Stores and returns a new row by the user of user.userid, with a new id, a time and the given fields. */
	private JSONObject add(String table, String idKey, Map<String, String> p, String... fields) {
		// The user is checked before anything is stored, so a refused save leaves the table
		// unchanged.
		refuseIf(find("users", "userid", p.get("user.userid")) == null, "用户不存在");
		JSONObject row = new JSONObject();
		// Ids are the table size plus one, e.g. 4 rows give id 5; they stay distinct because no
		// row is ever removed here.
		row.put(idKey, store.getJSONArray(table).size() + 1);
		// Stored as the userid string; withUser swaps it for the user when answering.
		row.put("user", p.get("user.userid"));
		row.put("createtime", System.currentTimeMillis());
		for (String field : fields) {
			row.put(field, p.get(field));
		}
		store.getJSONArray(table).add(row);
		return row;
	}

	private JSONObject newUser(String nickname, String avatar) {
		JSONObject user = new JSONObject();
		// User ids are strings, unlike the integer ids of other tables: with 3 users the next is
		// "4".
		user.put("userid", String.valueOf(store.getJSONArray("users").size() + 1));
		user.put("token", UUID.randomUUID().toString());
		user.put("nickname", nickname);
		user.put("username", nickname);
		user.put("avatar", avatar);
		store.getJSONArray("users").add(user);
		return user;
	}

	/** A user as the app sees it: without the password. */
	private JSONObject user(Object userid) {
		// A user id with no row makes find return null, and the clone fails with a 500.
		JSONObject user = (JSONObject) find("users", "userid", userid).clone();
		user.remove("password");
		return user;
	}

	private JSONObject withUser(JSONObject row) {
		JSONObject copy = (JSONObject) row.clone();
		copy.put("user", user(row.get("user")));
		return copy;
	}

	private List<JSONObject> withUser(List<JSONObject> rows) {
		// Each row in the list is replaced by its expanded copy.
		rows.replaceAll(this::withUser);
		return rows;
	}

	/** Company videos, each with its company, post and video (with its user); all when compayid is null. */
	private List<JSONObject> cpvs(String compayid) {
		List<JSONObject> rows = where("compayPostVideos", compayid == null ? null : "compay", compayid);
		for (JSONObject row : rows) {
			// Company and post are the stored rows themselves; only the video is copied, to expand
			// its user.
			row.put("compay", find("companies", "compayid", row.get("compay")));
			row.put("post", find("posts", "postid", row.get("post")));
			row.put("video", withUser(find("videos", "videoid", row.get("video"))));
		}
		return rows;
	}

	private static List<JSONObject> page(List<JSONObject> rows, Map<String, String> p) {
		int size = Integer.parseInt(p.getOrDefault("size", "10"));
		// Defaults are page 1 of 10; page 3 of 25 rows gives from 20 to 25, 5 rows, and a page
		// past the end gives an empty list; a page below 1 makes from negative and subList throws.
		int from = Math.min(rows.size(), (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size);
		return rows.subList(from, Math.min(rows.size(), from + size));
	}

	private static Map<String, String> params(String query) throws IOException {
		Map<String, String> params = new HashMap<>();
		if (query != null && !query.isEmpty()) {
			for (String pair : query.split("&")) {
				// The limit of 2 keeps any further "=" in the value, and a name without "=" gets
				// "".
				String[] kv = pair.split("=", 2);
				// URLDecoder also turns "+" into a space.
				params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
		}
		return params;
	}

	private static byte[] read(String resource) throws IOException {
		// The path is absolute, so it is looked up from the classpath root.
		try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
			return in.readAllBytes();
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		// The length must be known before the headers go out, which is why each body is built
		// whole in memory.
		exchange.sendResponseHeaders(code, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
