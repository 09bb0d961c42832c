/*
 * Performs the network step of one HTTP exchange: writes request headers through the exchange's
 * codec, sends the body when the request may carry one and has one, finishes the request, reads
 * response headers and attaches a streaming body. The chain must already carry an exchange,
 * otherwise IllegalStateException. Each codec IOException is passed to exchange.c before being
 * rethrown. The constructor flag a decides whether a 101 response gets da.e_2.d as its body
 * instead of a stream from the codec.
 */
package ga;

import K3.Y_2;
import K3.f0_2;

import N.s_2;

import ca.A_2;
import ca.D_2;
import ca.E_2;
import ca.G_2;
import ca.p_2;
import ca.u_2;

import java.io.IOException;
import java.net.ProtocolException;

import na.t_2;
import na.y_2;

public final class b_2 implements u_2 {
    public final boolean a;

    public b_2(boolean a) {
        this.a = a;
    }

    @Override
    public final E_2 a(f_2 chain) throws IOException {
        fa.c_2 exchange = chain.c;
        if (exchange == null) {
            throw new IllegalStateException();
        }
        c_2 httpCodec = exchange.d;
        p_2 listener = exchange.b;
        A_2 request = chain.e;
        // Taken before headers are written; it becomes the builder's k value, while l is taken
        // after response headers are read.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // getClass() here only forces a NullPointerException if listener is null.
            listener.getClass();
            httpCodec.a(request);
        } catch (IOException e) {
            listener.getClass();
            exchange.c(e);
            throw e;
        }
        boolean permitsBody = Y_2.d(request.b);
        E_2.a_2 responseBuilder = null;
        fa.j call = exchange.a;
        D_2 requestBody;
        int continueRequested;
        if (permitsBody && (requestBody = request.d) != null) {
            // Under the HTTP Expect: 100-continue rule, the request is flushed and response
            // headers are read early; a non-null builder from exchange.b(true) means the body is
            // never written.
            if ("100-continue".equalsIgnoreCase(request.c.c("Expect"))) {
                try {
                    // the codec call declares no IOException; this keeps the catch legal
                    if (false) {
                        throw (IOException) null;
                    }
                    httpCodec.g();
                } catch (IOException e) {
                    listener.getClass();
                    exchange.c(e);
                    throw e;
                }
                listener.getClass();
                responseBuilder = exchange.b(true);
                continueRequested = 1;
            } else {
                responseBuilder = null;
                continueRequested = 0;
            }
            if (responseBuilder == null) {
                exchange.e = false;
                long contentLength = requestBody.a();
                listener.getClass();
                y_2 sink = httpCodec.h(request, contentLength);
                // The codec's sink is wrapped with the expected length and buffered; closing it
                // after requestBody.d has written completes the body.
                t_2 bufferedSink = new t_2(exchange.new a_2(sink, contentLength));
                requestBody.d(bufferedSink);
                bufferedSink.close();
            } else {
                // Body skipped: the call is told the request side is finished.
                call.c(exchange, true, false, null);
                if (httpCodec.f().h == null) {
                    httpCodec.f().h();
                }
            }
        } else {
            // No body to send, so the request side is marked finished straight away.
            call.c(exchange, true, false, null);
            continueRequested = 0;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            httpCodec.b();
        } catch (IOException e) {
            exchange.c(e);
            throw e;
        }
        if (continueRequested == 0) {
            listener.getClass();
        }
        if (responseBuilder == null) {
            responseBuilder = exchange.b(false);
        }
        // Every response is stamped with the original request, the connection's f value and both
        // timestamps.
        responseBuilder.a = request;
        responseBuilder.e = httpCodec.f().f;
        responseBuilder.k = currentTimeMillis;
        responseBuilder.l = System.currentTimeMillis();
        E_2 response = responseBuilder.a();
        int code = response.r;
        // A 100 reply is interim, so headers are read once more and the response rebuilt; only one
        // extra read is made, so a second 100 would be returned as is.
        if (code == 100) {
            E_2.a_2 builder = exchange.b(false);
            builder.a = request;
            builder.e = httpCodec.f().f;
            builder.k = currentTimeMillis;
            builder.l = System.currentTimeMillis();
            response = builder.a();
            code = response.r;
        }
        E_2 result;
        if (this.a && code == 101) {
            E_2.a_2 builder = response.k();
            builder.g = da.e_2.d;
            result = builder.a();
        } else {
            E_2.a_2 builder = response.k();
            g_2 body;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Content type, length and source come from the final response; the source is
                // wrapped by the exchange with that length.
                String contentType = response.f("Content-Type");
                long contentLength = httpCodec.d(response);
                na.A_2 source = httpCodec.c(response);
                fa.c_2.b_2 responseSource = exchange.new b_2(source, contentLength);
                body = new g_2(contentType, contentLength, f0_2.b(responseSource));
            } catch (IOException e) {
                exchange.c(e);
                throw e;
            }
            builder.g = body;
            result = builder.a();
        }
        // A close value, in any case, in either header lookup calls h() on the codec's connection
        // object.
        if ("close".equalsIgnoreCase(result.p.c.c("Connection")) || "close".equalsIgnoreCase(result.f("Connection"))) {
            httpCodec.f().h();
        }
        // HTTP 204 No Content and 205 Reset Content carry no body; for example a 204 whose body
        // reports a length of 12 throws ProtocolException naming the code and length.
        if (code == 204 || code == 205) {
            G_2 responseBody = result.v;
            if (responseBody.d() > 0L) {
                throw new ProtocolException(s_2.b(code, "HTTP ", " had non-zero Content-Length: ").append(responseBody.d())
                        .toString());
            }
        }
        return result;
    }
}
