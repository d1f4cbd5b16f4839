// Stand-in for the stark camera kit's CartoonFilter (the renderer's cartoon filter, not served by any
// registry): a plain cameraview filter that posterizes the preview colours.
package com.stark.camera.kit.filter.customfilter;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.filter.BaseFilter;

public class CartoonFilter extends BaseFilter {

    @NonNull
    @Override
    public String getFragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "varying vec2 " + fragmentTextureCoordinateName + ";\n"
                + "uniform samplerExternalOES sTexture;\n"
                + "void main() {\n"
                + "  vec4 color = texture2D(sTexture, " + fragmentTextureCoordinateName + ");\n"
                + "  gl_FragColor = vec4(floor(color.rgb * 4.0) / 4.0, color.a);\n"
                + "}\n";
    }
}
