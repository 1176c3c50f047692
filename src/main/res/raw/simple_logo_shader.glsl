precision mediump float;
uniform sampler2D uTexture;
uniform float uAlpha;
uniform int uHorizontalMirrorImage;
varying vec2 vTextureCoord;

void main() {
    vec2 uv = uHorizontalMirrorImage == 1 ? vec2(1.0 - vTextureCoord.x, vTextureCoord.y) : vTextureCoord;
    vec4 color = texture2D(uTexture, uv);
    gl_FragColor = vec4(color.rgb, color.a * uAlpha);
}
